#!/usr/bin/env python3
"""Stand-in for the translation service, used only for local runs and tests.

It cannot translate. Every answer is computed from the request: the text
marked with the target language code ("good day" to ht -> "[ht] good day").
Nothing is canned, and nothing is forwarded anywhere.

Usage: translation_standin.py [PORT] [DIR]    (PORT 0 = pick a free port)

It works as an HTTP proxy on 127.0.0.1 and answers requests itself:
  GET http://translate.google.com/m?tl=..&q=..  -> HTML, <div class="result-container">
  CONNECT translate.google.com:443 or translation.googleapis.com:443 -> 200, then
      TLS with a self-signed certificate made at start, and the same answers inside;
  GET /language/translate/v2?q=..&target=..     -> {"data":{"translations":[...]}}
Any other CONNECT gets 403 and any other path gets 404.
At start it writes key.pem, cert.pem and truststore.jks (password "standin")
into DIR, then prints "READY <port>". It exits when stdin closes or on SIGTERM.
"""
import html, json, os, signal, ssl, subprocess, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HOSTS = ("translate.google.com", "translation.googleapis.com")
PASSWORD = "standin"


def marked(text, target):
    return "[%s] %s" % (target, text)


class Handler(BaseHTTPRequestHandler):
    timeout = 60

    def do_CONNECT(self):
        host, _, port = self.path.rpartition(":")
        if host not in HOSTS or port != "443":
            return self.send_error(403, "Only the translation hosts are served")
        self.send_response(200)
        self.end_headers()
        self.close_connection = True
        try:
            conn = self.server.tls.wrap_socket(self.connection, server_side=True)
        except (ssl.SSLError, OSError) as e:
            return self.log_error("TLS handshake with the client failed: %s", e)
        try:
            Handler(conn, self.client_address, self.server)  # serves the tunnelled request
        finally:
            conn.close()

    def do_GET(self):
        url = urlsplit(self.path)
        args = parse_qs(url.query, keep_blank_values=True)
        arg = lambda name: args.get(name, [""])[0]
        if url.hostname not in (None,) + HOSTS:
            url = url._replace(path="")
        if url.path == "/m":
            text = html.escape(marked(arg("q"), arg("tl")))
            body = '<html><body><div class="result-container">%s</div></body></html>' % text
            ctype = "text/html; charset=utf-8"
        elif url.path == "/language/translate/v2":
            items = [{"translatedText": marked(q, arg("target"))} for q in args.get("q", [])]
            body, ctype = json.dumps({"data": {"translations": items}}), "application/json; charset=utf-8"
        else:
            return self.send_error(404, "Not served by the stand-in")
        data = body.encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    out = sys.argv[2] if len(sys.argv) > 2 else "standin"
    os.makedirs(out, exist_ok=True)
    key, cert, jks = (os.path.join(out, n) for n in ("key.pem", "cert.pem", "truststore.jks"))
    run = lambda *cmd: subprocess.run(cmd, check=True, stdout=sys.stderr)
    run("openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1",
        "-nodes", "-days", "2", "-subj", "/CN=" + HOSTS[0], "-keyout", key, "-out", cert,
        "-addext", "subjectAltName=" + ",".join("DNS:" + h for h in HOSTS))
    if os.path.exists(jks):
        os.remove(jks)
    run("keytool", "-importcert", "-noprompt", "-alias", "standin", "-file", cert,
        "-keystore", jks, "-storetype", "JKS", "-storepass", PASSWORD)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    server.tls.load_cert_chain(cert, key)
    signal.signal(signal.SIGTERM, lambda *_: os._exit(0))

    def exit_on_stdin_eof():
        for _ in sys.stdin.buffer:
            pass
        os._exit(0)

    threading.Thread(target=exit_on_stdin_eof, daemon=True).start()
    print("READY %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
