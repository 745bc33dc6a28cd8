#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in the initialize phase).
#  1. unpack every AAR listed in target/aars.classpath (written by dependency:build-classpath)
#     into target/aars/<file name>/
#  2. extract each AAR's classes.jar (and libs/*.jar) into target/classes, which is on the
#     kotlinc, javac and surefire class paths
#  3. aapt (v1, Debian package `aapt`): the app's res/ + every AAR's res/ ->
#       target/generated-sources/r/**/R.java  (app package; each library package with resources)
#       target/resources.ap_                  (binary resource APK for Robolectric)
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
# Environment (set by the pom): AAPT, FRAMEWORK_RES, BASEDIR, TARGET, CLASSES,
#   ANDROID_ALL (optional: android-all jar; enables tools/framework-ext.sh, see there).
set -euo pipefail
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
CLASSES=${CLASSES:-$TARGET/classes}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# unzip FILE DIR (falls back to the JDK's jar tool)
unz() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}
# Debian's aapt is aapt 1 (Android 10); AARs built by newer Android Gradle plugins contain aapt2-only
# syntax. Rewritten in the unpacked copy (once per AAR):
#   <macro name="m">v</macro> + @macro/m   -> v inlined, definition dropped      (Material 1.9+)
#   "@id/x" forward reference in layouts   -> "@+id/x"                           (Material 1.4+)
#   <id name="x"/>                         -> <item type="id" name="x"/>         (lifecycle 2.6+, ...)
#   <attr name="android:x" format="..."/>  -> <attr name="android:x"/>           (constraintlayout 2.1+)
#   <dimen name="x">30%</dimen>            -> <item type="dimen" format="fraction">  (Material 1.6+)
sanitize() {
  [ -d "$1/res" ] || return 0
  # aapt2-only <macro name="m">value</macro> (Material 1.9+): inline every @macro/m, drop the definitions
  if grep -rqs '<macro ' "$1/res"; then
    grep -rhos '<macro name="[^"]*">[^<]*</macro>' "$1/res" \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > "$1/macros.sed"
    find "$1/res" -name '*.xml' -print0 | xargs -0 sed -i -E -f "$1/macros.sed" -e '/<macro name=/d'
  fi
  find "$1/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id[[:space:]]+name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id[[:space:]]+name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr([^>]*)[[:space:]]+format="[^"]*"([^>]*name="android:)#<attr\1\2#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
}
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# --- 1 + 2: AARs -------------------------------------------------------------
mkdir -p "$AARS" "$CLASSES"
aar_dirs=()
if [ -s "$TARGET/aars.classpath" ]; then
  IFS=: read -r -a aar_files < "$TARGET/aars.classpath" || true   # no trailing newline
  for f in "${aar_files[@]}"; do
    [ -n "$f" ] || continue
    d=$AARS/$(basename "$f" .aar)
    aar_dirs+=("$d")
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; unz "$f" "$d"; sanitize "$d"; touch "$d/.unpacked"
    fi
    # extract classes once per AAR (marker in target/classes, so `rm -rf target/classes` redoes it)
    mark=$CLASSES/META-INF/aars/$(basename "$d")
    if [ ! -f "$mark" ]; then
      rm -rf "$d/classes"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unz "$j" "$d/classes"
      done
      # AARs built against the old support library: their class references get the AndroidX names
      if [ -d "$d/classes" ] && grep -rqlE 'android/support/(annotation|design|v7|v4/(view|widget|content|app/Fragment))' "$d/classes" --include='*.class'; then
        java -cp "$(cat "$TARGET/asm.classpath")" "$(dirname "$0")/Jetify.java" "$d/classes"
      fi
      [ -d "$d/classes" ] && cp -r "$d/classes/." "$CLASSES/"
      mkdir -p "$(dirname "$mark")"; touch "$mark"
    fi
  done
  rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class" "$CLASSES/META-INF/versions"
fi
# drop AARs no longer in the dependency list
for d in "$AARS"/*/; do
  d=${d%/}; keep=
  for k in "${aar_dirs[@]}"; do [ "$k" = "$d" ] && keep=1 && break; done
  [ -n "$keep" ] || rm -rf "$d"
done

# --- 3: aapt -------------------------------------------------------------------
app_pkg=$(pkg_of "$MANIFEST")
# app res first: with several -S, the first one wins; libraries follow in Maven's resolution order
res_args=(-S "$RES")
for d in "${aar_dirs[@]}"; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

# framework resources newer than API 29 (attr/lStar, ...), with their SDK-35 ids
include_args=(-I "$FRAMEWORK_RES")
if [ -n "${ANDROID_ALL:-}" ]; then
  EXT=$TARGET/framework-ext.apk
  if [ ! -f "$EXT" ] || [ "$ANDROID_ALL" -nt "$EXT" ]; then
    bash "$(dirname "$0")/framework-ext.sh" "$ANDROID_ALL" "$FRAMEWORK_RES" "$EXT" "$AAPT"
  fi
  include_args+=(-I "$EXT")
fi

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${include_args[@]}" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages com.jm.shapewidget:com.valmelio.captchalib \
  -J "$GEN" --output-text-symbols "$TARGET" -F "$APK" 2> "$TARGET/aapt.log" || rc=$?
# two "android" packages (-I twice) make aapt print thousands of harmless warnings
grep -v -e '^ResourceType W' -e '^warning: Package not found for resource #01' "$TARGET/aapt.log" >&2 || true
[ "${rc:-0}" = 0 ] || exit "$rc"

# R for each library package that has resources (non-empty R.txt): only the library's own
# symbols, with the ids aapt gave them (target/R.txt), non-final -- as the Android Gradle plugin does.
# (aapt's --extra-packages would instead copy the whole app R, ~2 MB, into every package.)
declare -A rtxt=()
for d in "${aar_dirs[@]}"; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] || continue
  rtxt[$p]="${rtxt[$p]:-}${rtxt[$p]:+ }$d/R.txt"     # AARs sharing a package: union of symbols
done
for p in "${!rtxt[@]}"; do
  out=$GEN/${p//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3; if (!(k in val) || (k in seen)) next; seen[k] = 1
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$TARGET/R.txt" ${rtxt[$p]} > "$out"
done
nlib=${#rtxt[@]}

# --- 4: Robolectric's build-system config ------------------------------------
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
cat > "$CFG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
EOF
echo "android-res: ${#aar_dirs[@]} AARs, R for $app_pkg + $nlib library packages, $APK"
