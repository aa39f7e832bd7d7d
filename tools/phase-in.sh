#!/usr/bin/env bash
# Phase-in step of the Maven build (generate-sources): copies src/main/java to $TARGET/phase-in,
# less the first-commit files named in tools/phase-in-excluded.txt, which don't compile yet.
# The list only shrinks; every file that compiles is in the build.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}"
out=$TARGET/phase-in
rm -rf "$out"
mkdir -p "$out"
cd "$BASEDIR/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort |
  { grep -vxF -f <(sed '/^#/d;/^$/d' "$BASEDIR/tools/phase-in-excluded.txt"; echo '#') || true; } |
  while IFS= read -r f; do
    mkdir -p "$out/$(dirname "$f")"
    cp "$f" "$out/$f"
  done
echo "phase-in.sh: $(find "$out" -type f | wc -l) source files in the build, $(sed '/^#/d;/^$/d' "$BASEDIR/tools/phase-in-excluded.txt" | wc -l) left out"
