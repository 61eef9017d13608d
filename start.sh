#!/bin/sh
# The start command: ./start.sh [steps-file] [-Dsetting=value ...]  (see README, "Start")
steps=${1:+$(realpath "$1")}
[ $# -gt 0 ] && shift
cd "$(dirname "$0")" || exit 1
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false ${steps:+-Dsteps="$steps"} "$@"
