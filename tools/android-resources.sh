#!/usr/bin/env bash
# Builds the Android side that Maven cannot: unpacks the AARs that Maven resolved,
# puts their classes on the class path, and packages all resources with aapt (v1).
#
#   android-resources.sh BASEDIR R_PACKAGE [FIXED_R_JAVA]
#
# R_PACKAGE     package of the generated app-wide R (must not be the manifest package when that R is hand-written)
# FIXED_R_JAVA  the hand-written R.java: a public.xml generated from it pins the table to its ids
#
# Reads   target/aar-main.txt, target/aar-test.txt  (path lists written by dependency:build-classpath)
# Writes  target/aar/NN-name/            the unpacked AARs (values fixed for aapt1)
#         target/classes/                classes.jar + libs/*.jar of the main AARs
#         target/test-classes/           classes.jar + libs/*.jar of the test-only AARs (androidx.test:monitor, ...)
#         target/generated-sources/aapt/ R.java for R_PACKAGE and for each AAR's package
#         target/resources.ap_           the resource APK that Robolectric loads (see test_config.properties)
set -euo pipefail

base=$(cd "$1" && pwd)
r_package=$2
fixed_r=${3:-}   # optional: the hand-written R.java whose ids the table must take
target=$base/target
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
stub_res=$base/stubs/res   # resources of the stand-ins in stubs/ (a second resource folder)

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)

# unpack LIST DEST_CLASSES: unzip each AAR of a ':'-separated list, in Maven's order
# (that order is also the overlay priority: the first AAR wins a duplicate resource)
res_args=()
packages=()
n=0
unpack() {
  local list=$1 classes=$2 aar dir pkg
  [ -s "$list" ] || return 0
  mkdir -p "$classes"
  IFS=: read -r -a aars < "$list" || true   # the list has no final newline
  for aar in "${aars[@]}"; do
    [[ $aar == *.aar ]] || continue
    n=$((n + 1))
    dir=$target/aar/$(printf %02d $n)-$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    if [ "$classes" = "$target/classes" ]; then
      if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
      # an R class only for the AARs that have symbols (R.txt lists those their classes use)
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -s "$dir/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$app_package" ]; then packages+=("$pkg"); fi
    fi
  done
}

rm -rf "$target/aar" "$target/generated-sources/aapt" "$target/generated-res"
mkdir -p "$target/aar" "$target/generated-sources/aapt"
unpack "$target/aar-main.txt" "$target/classes"
unpack "$target/aar-test.txt" "$target/test-classes"

# AAR resources are written for aapt2; make them acceptable to aapt1:
#  <id name="x"/>                   -> <item type="id" name="x"/>
#  <attr name="android:x" format=../> inside a styleable re-defines a framework attr for aapt1: drop the format
#  "@id/x" used before "@+id/x"     -> "@+id/x" (aapt1 resolves ids in file order)
find "$target/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<id name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;
  s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g;'
find "$target/aar" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

extra=$(IFS=:; echo "${packages[*]}")
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
public_res=()

if [ -n "$fixed_r" ]; then
  # pass 1, unpinned: list every resource of the merged table, then pin them to the fixed R.java
  aapt package -f --auto-add-overlay --no-crunch -M "$manifest" -I "$framework" \
    -S "$base/src/main/res" -S "$stub_res" "${res_args[@]}" -F "$target/aapt-pass1.ap_"
  aapt dump resources "$target/aapt-pass1.ap_" > "$target/aapt-pass1.txt"
  "${JAVA:-java}" "$base/tools/PublicXml.java" "$fixed_r" "$target/aapt-pass1.txt" "$target/generated-res/values/public.xml" \
    "$base/src/main/res" "$stub_res" "$target/aar"
  public_res=(-S "$target/generated-res")
fi

set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  -S "$base/src/main/res" "${public_res[@]}" -S "$stub_res" "${res_args[@]}" \
  "${assets[@]}" \
  --custom-package "$r_package" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/aapt" \
  -F "$target/resources.ap_"
