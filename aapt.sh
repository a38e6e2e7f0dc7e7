#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every .aar into target/aars/.
# 1) puts each AAR's classes.jar (+ libs/*.jar) into target/classes (so javac and surefire see them)
# 2) runs Debian's aapt over app res + all AAR res -> R.java for the app and every library package + resources.ap_
# 3) writes com/android/tools/test_config.properties (Robolectric's "build system API") into target/test-classes
set -euo pipefail
BASE=${1:-$(pwd)}; TARGET=${2:-$BASE/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] \
  || { echo "need: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
CLASSES=$TARGET/classes; GEN=$TARGET/generated-sources/r
mkdir -p "$CLASSES" "$GEN" "$TARGET/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res"); pkgs=()
for f in "$TARGET"/aars/*.aar; do
  aar=${f%.aar}
  if ! [ -d "$aar" ] || [ "$f" -nt "$aar" ]; then
    rm -rf "$aar"; unzip -qo "$f" -d "$aar"
    # AGP-era values.xml vs aapt v1: <id name=x/> shorthand, and format= on re-declared android: attrs
    [ -d "$aar/res" ] && find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt v1 does not resolve forward @id/ references across overlay layouts: make them @+id/
    [ -d "$aar/res" ] && find "$aar/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # a library built on the old support library (slidinguppanel 3.4.0): its classes onto AndroidX's
    if [ -f "$aar/classes.jar" ] && unzip -p "$aar/classes.jar" | grep -aE 'android/support/v(4/view|4/widget|7/widget)/' >/dev/null; then
      java "$BASE/jetify.java" "$aar/classes.jar" || { rm -rf "$aar"; exit 1; }
    fi
  fi
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$CLASSES"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" -F "$TARGET/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.jalmedor.konkanikantaram
PROPS
echo "aapt.sh: ${#pkgs[@]} library res dirs, R for: com.jalmedor.konkanikantaram:$extra"
