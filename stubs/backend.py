# Stand-in for the backend on localhost:8080: GET /oidc answers the claims of the bearer token it got.
import base64
from http.server import BaseHTTPRequestHandler, HTTPServer


class Backend(BaseHTTPRequestHandler):
    def do_GET(self):
        auth = self.headers.get('Authorization', '')
        if not auth.startswith('Bearer '):
            return self.send_error(401)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(base64.urlsafe_b64decode(auth.split('.')[1] + '=='))


HTTPServer(('localhost', 8080), Backend).serve_forever()
