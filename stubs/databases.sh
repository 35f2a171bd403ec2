#!/usr/bin/env bash
# Starts and stops the local stand-ins for the app's five hosted Firebase Realtime Databases: one
# server of the npm package firebase-server per database, on the port that the database's string
# in src/main/res/values/strings.xml names.
#   stubs/databases.sh start [DIR]   serves DIR/<database>.json (default: stubs/data), with the
#                                    read rules of DIR/<database>.rules.json where there is one
#   stubs/databases.sh stop
set -u
here=$(cd "$(dirname "$0")" && pwd)
run=$here/run
databases="daily:5001 weekly:5002 monthly:5003 yearly:5004 calendar:5005"

listening() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

start() {
    local dir=${1:-$here/data}
    [ -d "$here/node_modules/firebase-server" ] || (cd "$here" && npm ci --no-audit --no-fund </dev/null >/dev/null) || exit 1
    mkdir -p "$run"
    for entry in $databases; do
        if listening "${entry#*:}"; then
            echo "port ${entry#*:} is taken: is a server already running? (stubs/databases.sh stop)" >&2
            exit 1
        fi
    done
    for entry in $databases; do
        local name=${entry%:*} port=${entry#*:}
        local rules=()
        [ -f "$dir/$name.rules.json" ] && rules=(-r "$dir/$name.rules.json")
        node "$here/node_modules/firebase-server/bin/firebase-server.js" -p "$port" -n "localhost:$port" \
            -e -f "$dir/$name.json" "${rules[@]}" >"$run/$name.log" 2>&1 &
        echo $! >"$run/$name.pid"
    done
    for entry in $databases; do
        local port=${entry#*:} tries=0
        until listening "$port"; do
            tries=$((tries + 1))
            if [ $tries -gt 100 ]; then echo "the server on port $port did not start" >&2; stop; exit 1; fi
            sleep 0.1
        done
    done
}

# A server with a client still connected may not end on TERM: KILL it after a few seconds.
stop() {
    for pidfile in "$run"/*.pid; do
        [ -f "$pidfile" ] || continue
        local pid; pid=$(cat "$pidfile")
        kill "$pid" 2>/dev/null
        for _ in $(seq 30); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
        kill -9 "$pid" 2>/dev/null
        rm -f "$pidfile"
    done
}

case "${1:-}" in
    start) start "${2:-}" ;;
    stop) stop ;;
    *) echo "usage: $0 start [DIR] | stop" >&2; exit 2 ;;
esac
