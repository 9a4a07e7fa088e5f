#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied into target/aar (target/aar-test for
# the tests), puts their classes on the class path and has Debian's aapt make R and the resource package
# that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
res=()
packages=()
for kind in aar aar-test; do
    classes=$T/classes
    [ $kind = aar-test ] && classes=$T/test-classes
    mkdir -p "$classes"
    for aar in "$T/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
        if [ $kind = aar ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -S src/main/res "${res[@]}" \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.Zalnoto.site.slatlyel
PROPERTIES
