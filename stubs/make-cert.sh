#!/bin/sh
# Stand-in backend: regenerates the self-signed certificate of the stub server (stub-keystore.p12)
# and the trust store holding only that certificate (stub-truststore.p12). Password: stubpass.
set -e
cd "$(dirname "$0")"
PASS=stubpass
SAN="dns:auth.api.example,dns:backend.example,dns:sip.service.example,dns:files.example,dns:chat.example,dns:sip.voip-service.example"
rm -f stub-keystore.p12 stub-truststore.p12 stub-cert.tmp
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 7300 \
    -dname "CN=backend.example, O=Stub backend" -ext "SAN=$SAN" \
    -storetype PKCS12 -keystore stub-keystore.p12 -storepass $PASS -keypass $PASS
keytool -exportcert -alias stub -keystore stub-keystore.p12 -storepass $PASS -file stub-cert.tmp
keytool -importcert -noprompt -alias stub -file stub-cert.tmp \
    -storetype PKCS12 -keystore stub-truststore.p12 -storepass $PASS
rm -f stub-cert.tmp
