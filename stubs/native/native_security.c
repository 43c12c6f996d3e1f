/* Stand-in for libnative-security, the outside native library SecurityJNI loads: only the native
 * member the Java code calls (nativeCall, from createClickListener's listener). It counts the calls
 * and does nothing else. */
#include <jni.h>

static int calls;

JNIEXPORT void JNICALL Java_com_calvevan_yfoo_nativesecurity_SecurityJNI_nativeCall(JNIEnv *env, jclass cls, jint type) {
    (void) env;
    (void) cls;
    (void) type;
    calls++;
}
