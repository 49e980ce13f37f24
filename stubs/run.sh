#!/usr/bin/env bash
# Starts/stops the four stand-in servers (backend 8086, radio_stream 8087, music_search 8088,
# mailjet 8089) with python3. Usage: bash stubs/run.sh start|stop  (from any directory).
# Pids go to stubs/.pids, logs to stubs/logs/<name>.log.
# The build calls `run.sh maven`: it starts the servers unless they already run, and stops them
# again when the calling Maven process ends.
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
PIDS="$DIR/.pids"
SERVERS="backend:8086 radio_stream:8087 music_search:8088 mailjet:8089"

stop() {
  [ -f "$PIDS" ] || { echo "not running (no $PIDS)"; return 0; }
  while read -r name pid; do
    if kill "$pid" 2>/dev/null; then
      for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
      echo "stopped $name ($pid)"
    fi
  done < "$PIDS"
  rm -f "$PIDS"
}

start() {
  if [ -f "$PIDS" ]; then echo "already started ($PIDS exists); run: bash $DIR/run.sh stop" >&2; exit 1; fi
  mkdir -p "$DIR/logs"
  for s in $SERVERS; do
    name=${s%%:*}; port=${s##*:}
    python3 "$DIR/$name.py" "$port" </dev/null >>"$DIR/logs/$name.log" 2>&1 &
    echo "$name $!" >> "$PIDS"
  done
  deadline=$(( $(date +%s) + 10 ))
  for s in $SERVERS; do
    name=${s%%:*}; port=${s##*:}
    pid=$(awk -v n="$name" '$1 == n {print $2}' "$PIDS")
    ok=
    while [ "$(date +%s)" -le "$deadline" ] && kill -0 "$pid" 2>/dev/null; do
      if curl -s -o /dev/null --max-time 1 "http://127.0.0.1:$port/"; then ok=1; break; fi
      sleep 0.1
    done
    if [ -z "$ok" ]; then
      echo "$name did not answer on port $port within 10 s or exited (see $DIR/logs/$name.log)" >&2
      stop
      exit 1
    fi
    echo "$name listening on http://127.0.0.1:$port"
  done
}

maven() {
  [ -f "$PIDS" ] && { echo "stand-ins already running"; return 0; }
  owner=$PPID
  start
  nohup bash -c "while kill -0 $owner 2>/dev/null; do sleep 1; done; bash '$DIR/run.sh' stop" \
    </dev/null >/dev/null 2>&1 &
}

case "$1" in
  start) start ;;
  stop) stop ;;
  maven) maven ;;
  *) echo "usage: bash $0 start|stop" >&2; exit 2 ;;
esac
