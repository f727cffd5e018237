#!/usr/bin/env bash
# Build step (run by Maven in generate-sources, given the build folder, target by default):
# unpacks the AARs that Maven copied into target/aar, puts their classes into target/classes,
# and links src/main/res with their resources by Debian's aapt into target/remind.ap_ (read by
# Robolectric) and the R classes of the app and of each library, compiled into target/classes
# (the first commit's own R.java stays out of the build, and a compiler exclude can't tell the
# two apart).
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/aar-x" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  d="$t/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  case "$aar" in *refresh-layout-kernel*)
    # its only build names the support library's classes: point them at AndroidX
    java -cp "$t/tools/*" org.pantsbuild.jarjar.Main process tools/jetify.rules "$d/classes.jar" "$d/jetified.jar"
    mv "$d/jetified.jar" "$d/classes.jar";;
  esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 reads ids only in the <item type="id"> form
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's|<id name="([^"]*)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
    # and it wants an id declared before a layout refers to it ahead of its @+id
    { echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" | sort -u | sed -E 's|@\+id/(.*)|<item type="id" name="\1"/>|' || true; echo '</resources>'; } > "$d/res/values/aar-ids.xml"
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/remind.ap_"
find "$t/generated-sources/r" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$t/classes" @"$t/r-sources.txt"
