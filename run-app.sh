#!/bin/bash
# Starts the app under Robolectric and prints what shows: ./run-app.sh [activity class] [key=value ...]
# e.g. ./run-app.sh .activity.PrivacyActivity type=1   (no arguments: the launcher activity)
activity=$1; shift
extras=$(IFS=,; echo "$*")
mode=LEGACY; [ "$(uname -m)" = x86_64 ] && mode=NATIVE
exec mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Drobolectric.graphicsMode=$mode -Dactivity="$activity" -Dextras="$extras" -DtrimStackTrace=false
