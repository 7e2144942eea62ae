# Stand-in for the back end that the plugin posts to: echoes the JSON of each POST, in its wire format.
import base64, gzip, json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
  def do_POST(self):
    body = self.rfile.read(int(self.headers['Content-Length']))
    data = json.loads(base64.b64decode(gzip.decompress(body)))
    self.send_response(200)
    self.end_headers()
    self.wfile.write(gzip.compress(base64.b64encode(json.dumps(data).encode())))


server = HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
print('ready', flush=True)
server.serve_forever()
