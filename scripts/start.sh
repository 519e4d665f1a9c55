#!/usr/bin/env bash
# Starts the app under Robolectric (src/test/java/com/ixravia/epalwq/RunApp.java) against the
# stand-in server, prints the screen's texts and, where Robolectric's native graphics run
# (x86-64 Linux), writes a screenshot to target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY; [ "$(uname -m)" = x86_64 ] && mode=NATIVE
exec mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Drobolectric.graphicsMode="$mode" "$@"
