# Stand-in for Mailjet's Send API v3.1 (POST /v3.1/send, as used by the Mailjet Java client).
# Port: 8089 by default (optional first command-line argument), bound to 127.0.0.1.
# Data file: the outbox stubs/mailjet-outbox.jsonl;
# one JSON line {"from","from_name","to","to_name","subject","text"} per accepted message (several
# recipients are joined with ", ").
# Rules:
# - HTTP basic auth must be YOUR_MAILJET_API_KEY:YOUR_MAILJET_SECRET_KEY, else 401.
# - A message needs From.Email, a non-empty To list (each with Email) and TextPart; otherwise
#   its entry is {"Status": "error", "Errors": [...]} and the whole answer is HTTP 400. Valid
#   messages of the same request are still written to the outbox.
# - MessageID is the message's line number in the outbox plus 1000000000.
# - GET /messages returns the outbox lines as a JSON array.
import base64, json, os, sys, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
OUTBOX = os.path.join(HERE, "mailjet-outbox.jsonl")
AUTH = "Basic " + base64.b64encode(b"YOUR_MAILJET_API_KEY:YOUR_MAILJET_SECRET_KEY").decode()


def outbox():
    if not os.path.exists(OUTBOX):
        return []
    return [json.loads(line) for line in open(OUTBOX) if line.strip()]


def missing(m):
    errs = []
    if not (m.get("From") or {}).get("Email"):
        errs.append("From.Email")
    to = m.get("To")
    if not isinstance(to, list) or not to or not all(isinstance(t, dict) and t.get("Email") for t in to):
        errs.append("To")
    if not m.get("TextPart"):
        errs.append("TextPart")
    return errs


class Handler(BaseHTTPRequestHandler):
    def send(self, code, obj):
        body = json.dumps(obj).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if self.path.split("?")[0] == "/messages":
            return self.send(200, outbox())
        self.send(404, {"ErrorMessage": "Not found", "StatusCode": 404})

    def do_POST(self):
        if self.path.split("?")[0] != "/v3.1/send":
            return self.send(404, {"ErrorMessage": "Not found", "StatusCode": 404})
        if self.headers.get("Authorization") != AUTH:
            return self.send(401, {"ErrorMessage": "API key authentication/authorization failure", "StatusCode": 401})
        n = int(self.headers.get("Content-Length") or 0)
        try:
            messages = json.loads(self.rfile.read(n) or b"{}").get("Messages") or []
        except (ValueError, AttributeError):
            messages = []
        if not messages:
            return self.send(400, {"ErrorMessage": "Missing or empty Messages array", "StatusCode": 400})
        answer, code = [], 200
        for m in messages:
            errs = missing(m)
            if errs:
                code = 400
                answer.append({"Status": "error", "Errors": [
                    {"ErrorIdentifier": str(uuid.uuid4()), "ErrorCode": "mj-0003", "StatusCode": 400,
                     "ErrorMessage": "Missing mandatory property.", "ErrorRelatedTo": [e]} for e in errs]})
                continue
            line = {"from": m["From"]["Email"], "from_name": m["From"].get("Name", ""),
                    "to": ", ".join(t["Email"] for t in m["To"]),
                    "to_name": ", ".join(t.get("Name", "") for t in m["To"]),
                    "subject": m.get("Subject", ""), "text": m["TextPart"]}
            with open(OUTBOX, "a") as f:
                f.write(json.dumps(line) + "\n")
            msg_id = 1000000000 + len(outbox())
            answer.append({"Status": "success", "To": [
                {"Email": t["Email"], "MessageUUID": str(uuid.uuid4()), "MessageID": msg_id,
                 "MessageHref": "http://127.0.0.1:%d/v3/REST/message/%d" % (PORT, msg_id)} for t in m["To"]]})
        self.send(code, {"Messages": answer})


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
