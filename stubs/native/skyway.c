/* Stand-in for SkyWay's native library libskyway.so (SkyWay is not served by any registry):
 * the Java stand-ins under io/skyway do the work; this library only lets InitActivity's
 * System.loadLibrary("skyway") load. build/prepare.sh builds it into target/native, which
 * surefire puts on java.library.path. */
int skyway_standin_loaded(void) { return 1; }
