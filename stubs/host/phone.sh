#!/usr/bin/env bash
# Stands in for a phone: builds the app, then runs it under Robolectric against the backend stand-in,
# reading the user's commands from standard input (see com/briririx/host/phone/Phone.java).
# Usage: stubs/host/phone.sh < commands.txt   (or type the commands; "quit" ends)
set -euo pipefail
cd "$(dirname "$0")/../.."
# the build's output goes to stderr and it reads nothing from stdin, which holds the commands
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dphone=true \
    -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.briririx.host.phone.Phone
