#!/usr/bin/env bash
# Unpacks the support libraries' AARs onto the class path, builds the shipped database from its SQL
# source and lets Debian's aapt generate R (final ids) and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools $T/assets

res_args=()
packages=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && jar xf "../../aars/$name.aar")
        if [ -f "$dir/classes.jar" ]; then
            (cd $T/classes && jar xf "../aar/$name/classes.jar" && rm -rf META-INF)
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# the shipped database: databases/bible_testing, made from src/main/sql
rm -rf $T/assets && mkdir -p $T/assets/databases
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
if [ -f src/main/sql/bible_testing.sql ]; then
    python3 - <<'PY'
import sqlite3
db = sqlite3.connect("target/assets/databases/bible_testing")
db.executescript(open("src/main/sql/bible_testing.sql", encoding="utf-8").read())
db.execute("PRAGMA user_version = 96")
db.commit()
db.close()
PY
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -J $T/generated-sources/r \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" \
    -A $T/assets \
    -I $FRAMEWORK \
    -F $T/app.ap_
# aapt writes a second Manifest.java for the push permission: the committed one is compiled
rm -f $T/generated-sources/r/sda/chinese/bible/commentary_light_version/Manifest.java

cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=sda.chinese.bible.commentary_light_version
PROPS
