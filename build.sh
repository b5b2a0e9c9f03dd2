#!/bin/bash
# Builds the app with Capacitor's sources and runs MainActivityTest under Robolectric.
set -e
command -v aapt2 || (apt-get update && apt-get install -y aapt)
npm ci
B=build C=node_modules/@capacitor/android/capacitor/src/main
rm -rf $B && mkdir -p $B/r/com/android/tools
mvn -q dependency:copy-dependencies -DoutputDirectory=$B/d
aapt2 compile --dir $C/res -o $B/c.zip
for a in $B/d/*.aar; do
  d=${a%.aar} && unzip -qo $a -d $d && cp $d/classes.jar $a.jar
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 link -o $B/a.apk -I $B/d/android-all* --manifest src/main/AndroidManifest.xml --custom-package com.getcapacitor.android --extra-packages ${P#:} --java $B/g -A src/main/assets -A $C/assets $B/*.zip $B/d/*.zip
echo android_resource_apk=$PWD/$B/a.apk > $B/r/com/android/tools/test_config.properties
CP=$B/r:$(echo $B/d/*.jar | tr ' ' :)
javac -d $B/r -cp $CP $(find src $C/java $B/g -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.evsadex.avp.MainActivityTest
