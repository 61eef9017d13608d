#!/bin/sh
# The start command: ./start.sh [steps-file ...] [-Dsetting=value ...]  (see README, "Start")
# Several steps files run one after the other in one start (e.g. the login's, then a part's).
steps=
while [ $# -gt 0 ]; do case "$1" in -*) break ;; *) steps="${steps:+$steps:}$(realpath "$1")"; shift ;; esac; done
cd "$(dirname "$0")" || exit 1
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false ${steps:+-Dsteps="$steps"} "$@"
