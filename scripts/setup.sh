#!/bin/sh
# Installs the native build tools the Maven build needs (Debian): aapt + framework-res.apk.
# Idempotent: does nothing when both are present. Run as root (CI and developers are root).
set -e
FW=/usr/share/android-framework-res/framework-res.apk
if command -v aapt >/dev/null 2>&1 && [ -f "$FW" ]; then
  exit 0
fi
echo "setup.sh: installing aapt and android-framework-res" >&2
export DEBIAN_FRONTEND=noninteractive
apt-get update -q
apt-get install -y -q --no-install-recommends aapt android-framework-res
