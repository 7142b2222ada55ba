#!/usr/bin/env bash
# Quick compile check of every source (first-commit files, stubs, generated R) with plain javac,
# into a private folder; prints the error count per file. Usage: build/check.sh [build-dir]
# The build dir must have been prepared once with: mvn -q -Dbuild.dir=DIR generate-sources
set -uo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
B=${1:-$ROOT/target}
OUT=$(mktemp -d)
[ -f "$B/cp.txt" ] || (cd "$ROOT" && mvn -q -Dbuild.dir="$B" dependency:build-classpath -Dmdep.outputFile="$B/cp.txt" >/dev/null)
find "$ROOT/src/main/java" "$ROOT/stubs/java" "$B/generated-sources/r" -name '*.java' > "$OUT/files"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$OUT/classes" -cp "$B/classes:$(cat "$B/cp.txt")" @"$OUT/files" > "$OUT/errors.txt" 2>&1
echo "errors: $(grep -c ': error:' "$OUT/errors.txt")   full log: $OUT/errors.txt"
grep ': error:' "$OUT/errors.txt" | cut -d: -f1 | sed "s|$ROOT/||" | sort | uniq -c | sort -rn
