#!/bin/sh
# The start command: ./start.sh [steps-file] [-Dsetting=value ...]  (see README, "Start")
case "$1" in -*|"") steps= ;; *) steps=$(realpath "$1"); shift ;; esac
cd "$(dirname "$0")" || exit 1
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false ${steps:+-Dsteps="$steps"} "$@"
