#!/usr/bin/env bash
# Starts the app the way a device would, under Robolectric (its host): the replacement backend from stubs/backend
# starts on a free loopback port, hostUrl points at it, the launcher activity FlashActivity counts down into
# MainActivity, and each of its five tabs is chosen in turn. Prints each tab's visible texts and writes a PNG
# of each to target/start (or the folder given as $1).
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "${1:-target/start}")
mvn -B -q test -Dtest=StartTest -Dstart.out="$out" | grep -E '^tab |listening on'
echo "screens written to $out"
