#!/bin/bash
# Unpack AARs (copied by maven-dependency-plugin), link app + library res with ONE aapt 1 run,
# write the app's R (nested classes non-final) and one tiny R per library package extending it.
# Usage: aapt.sh <basedir> <target dir> <generated R dir>
set -euo pipefail
base=$1; target=$2; gen=$3
app_pkg=ralmedor.com.lqypmm
work=$target/aar/unpacked; extra=$target/aar/extra-res; assets=$target/aar/assets
rm -rf "$work" "$extra" "$assets" "$gen"
mkdir -p "$work" "$extra/values" "$assets" "$gen" "$target/classes" "$target/test-classes"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
res_args=(); pkgs=()
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar); d=$work/$name
  unzip -qo "$aar" -d "$d"
  if [ -f "$target/aar/main/$name.aar" ]; then out=$target/classes; else out=$target/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = "$target/test-classes" ] && continue        # test-only AARs: classes only
  if [ -d "$d/res" ]; then
    # aapt 1 fixes: <id name=../> -> <item type="id" ../>; no format= on android: attrs
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$assets/"
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
done
# ids referenced as @id/x in library res before any @+id/x: declare them all
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@id/[A-Za-z0-9_.]+' "$work"/*/res 2>/dev/null | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$extra/values/ids.xml"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -S "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
# assets go into the .ap_ (Robolectric reads them there) by python: aapt 1 rejects non-ASCII names
python3 - "$target/resources.ap_" "$assets" <<'PY'
import os, sys, zipfile
ap, root = sys.argv[1:]
with zipfile.ZipFile(ap, "a", zipfile.ZIP_STORED) as z:
    for d, _, fs in os.walk(root):
        for f in fs:
            p = os.path.join(d, f)
            z.write(p, "assets/" + os.path.relpath(p, root))
PY
r=$gen/${app_pkg//.//}/R.java
sed -i 's/public static final class/public static class/' "$r"
nested=$(grep -oE 'public static class [a-zA-Z_]+' "$r" | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for n in $nested; do echo "  public static class $n extends $app_pkg.R.$n {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done
echo "aapt.sh: $((${#res_args[@]} / 2)) library res folders, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library R classes"
