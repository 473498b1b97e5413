/* Stand-in for the app's native string decoder library (loaded by System.loadLibrary("")
 * in com.m.codec.NativeStringDecoder), which can't be had.  It decodes nothing and holds no
 * text: it returns an opaque token made only from the seed and the bytes it is given, so that
 * different hidden strings stay different keys. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jbyteArray JNICALL
Java_com_m_codec_NativeStringDecoder_a(JNIEnv *env, jclass cls, jbyteArray bytes, jint seed) {
  unsigned int hash = 2166136261u;
  jsize n = bytes ? (*env)->GetArrayLength(env, bytes) : 0;
  jbyte *b = n ? (*env)->GetByteArrayElements(env, bytes, NULL) : NULL;
  for (jsize i = 0; i < n; i++) hash = (hash ^ (unsigned char) b[i]) * 16777619u;
  if (b) (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
  char token[32];
  int len = n ? snprintf(token, sizeof token, "s%d_%08x", (int) seed, hash)
              : snprintf(token, sizeof token, "s%d", (int) seed);
  jbyteArray out = (*env)->NewByteArray(env, len);
  (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) token);
  return out;
}
