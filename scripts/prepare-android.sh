#!/usr/bin/env bash
# Unpacks the Android libraries (aars) that Maven copied to target/aars, puts their classes on the
# class path (target/classes), and makes R and the compiled resources (target/resources.ap_) with
# Debian's aapt. Also makes the member portal stand-in's TLS key once (target/portal).
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
target=target
rm -rf "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar"

res_args=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
done

# Libraries that only Robolectric needs (androidx.test) go on the test class path alone.
for aar in "$target"/test-aars/*.aar; do
    unzip -q -o -p "$aar" classes.jar > "$target/test-aar.jar"
    unzip -q -o "$target/test-aar.jar" -d "$target/test-aar-classes"
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.constraint:com.android.databinding.library:com.android.databinding.library.baseAdapters \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

portal="$target/portal"
if [ ! -f "$portal/truststore.p12" ]; then
    mkdir -p "$portal"
    keytool -genkeypair -alias portal -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=www.member-portal.example" -ext SAN=dns:www.member-portal.example \
        -keystore "$portal/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit
    keytool -exportcert -alias portal -keystore "$portal/keystore.p12" -storepass changeit \
        -file "$portal/portal.cer"
    keytool -importcert -noprompt -alias portal -file "$portal/portal.cer" \
        -keystore "$portal/truststore.p12" -storetype PKCS12 -storepass changeit
fi
