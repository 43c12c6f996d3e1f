#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpacks target/aar-files/*.aar -> target/aars/<name>/ and their classes.jar (+ libs/*.jar)
#     into target/classes; target/test-aar-files/*.aar -> target/test-classes
#  2. runs Debian's aapt (v1) over the app's res/ and every AAR's res/:
#     - R.java for the app package and for every AAR package whose code uses its own R class
#     - target/aapt/app.ap_ (binary manifest + resources.arsc + res/) that Robolectric loads
# Usage: aapt.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
BASEDIR=$1
OUT=$2
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars
WORK=$OUT/aapt
GEN=$OUT/generated-sources/r

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "aapt.sh: $tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aapt.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$AARS" "$OUT/test-aars" "$WORK" "$GEN"
mkdir -p "$AARS" "$OUT/test-aars" "$WORK" "$GEN" "$OUT/classes" "$OUT/test-classes"

# 1. unpack AARs; library classes go where javac and surefire already look
unpack_classes() { # <aar dir> <dest>
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    # exit code 11 = "nothing matched the -x pattern" (jar without META-INF)
    [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]; }
  done
  return 0
}
for f in "$OUT"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  unzip -qo "$f" -d "$AARS/$name"
  if [[ $name == io.github.scwang90.refresh-* ]]; then
    # built against the old support library: rename its references to AndroidX, as Jetifier does
    mkdir -p "$AARS/$name/jetified"
    unpack_classes "$AARS/$name" "$AARS/$name/jetified"
    python3 "$BASEDIR/build/jetify.py" "$AARS/$name/jetified"
    cp -r "$AARS/$name/jetified/." "$OUT/classes/"
  else
    unpack_classes "$AARS/$name" "$OUT/classes"
  fi
done
for f in "$OUT"/test-aar-files/*.aar; do
  [ -f "$f" ] || continue
  name=$(basename "$f" .aar)
  unzip -qo "$f" -d "$OUT/test-aars/$name"
  unpack_classes "$OUT/test-aars/$name" "$OUT/test-classes"
done

uses_own_r() ( # <classes.jar> <package>: does the jar reference <package>.R$... ?
  set +o pipefail # grep -q stops reading early
  [ -f "$1" ] && unzip -p "$1" | grep -aq "${2//.//}/R\\$"
)

# 2. resources. Precedence: app first, then libraries from the highest level down.
# An AAR's R.txt lists its own resources plus all of its dependencies', so sorting
# by R.txt size (largest first) puts a library before the libraries it builds on.
libs=$(for d in "$AARS"/*/; do
         n=$(wc -l < "$d/R.txt" 2>/dev/null || echo 0)
         echo "$n $(basename "$d")"
       done | sort -k1,1nr -k2,2 | awk '{print $2}')

res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
for name in $libs; do
  d=$AARS/$name
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    cp -r "$d/res" "$WORK/res-$name"
    # aapt2-only syntax that aapt v1 rejects:
    #   <id name="x"/>                                   -> <item type="id" name="x"/>
    #   <attr format="float" name="android:alpha"/> in a styleable (redefinition) -> no format
    find "$WORK/res-$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res_args+=(-S "$WORK/res-$name")
  fi
  # R.java for this library's package if its code uses its R class (R classes are not in
  # classes.jar; aapt gives every package the full, merged set of IDs)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && uses_own_r "$d/classes.jar" "$pkg"; then
    pkgs+=("$pkg")
  fi
done

# aapt v1 wants every @id/x declared before its first use (aapt2 doesn't): declare them all.
mkdir -p "$WORK/res-ids/values"
ids=$(grep -rhoE '@\+?id/[A-Za-z0-9_.]+' --include='*.xml' "$BASEDIR/src/main/res" "$WORK"/res-* 2>/dev/null \
        | sed -E 's#@\+?id/##' | sort -u)
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for id in $ids; do echo "  <item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > "$WORK/res-ids/values/ids.xml"
res_args+=(-S "$WORK/res-ids")

asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" --extra-packages "com.wan.toolt${extra:+:$extra}" \
  -F "$WORK/app.ap_"
