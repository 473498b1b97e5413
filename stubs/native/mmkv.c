/* Stand-in for MMKV's native library (libmmkv.so, loaded by com.tencent.mmkv.MMKV from the served
 * com.tencent:mmkv AAR), which is built for Android and can't load on the JVM.  MMKV's own Java
 * classes stay and call it.  It keeps a key-value store per MMKV id, each value typed as it was
 * encoded, and writes the whole store to one file per id under the root dir on every change.
 * File format: "MKV1", then per entry: type (1 byte), key length (u32), key, value length (u32),
 * value; u32s in host byte order, keys and strings in the JVM's modified UTF-8.  Ints, longs and
 * bools are kept as int64, floats as 4 bytes, doubles as 8, a string set as (u32 length, bytes)
 * per member.  Integer kinds read one another and a string reads as bytes, as in MMKV's encoding. */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

enum { T_BOOL = 1, T_INT, T_LONG, T_FLOAT, T_DOUBLE, T_STRING, T_BYTES, T_SET };

typedef struct { char *key; int type; uint32_t len; unsigned char *val; } Entry;
typedef struct Store {
  char *id, *path; int loaded, n, cap; Entry *e; struct Store *next;
} Store;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Store *stores;
static char root[4096];

static void mkdirs(const char *dir) {
  char p[4096];
  snprintf(p, sizeof p, "%s", dir);
  for (char *s = p + 1; *s; s++) if (*s == '/') { *s = 0; mkdir(p, 0700); *s = '/'; }
  mkdir(p, 0700);
}

static void save(Store *s) {
  char tmp[4200];
  snprintf(tmp, sizeof tmp, "%s.tmp", s->path);
  FILE *f = fopen(tmp, "wb");
  if (!f) return;
  fwrite("MKV1", 1, 4, f);
  for (int i = 0; i < s->n; i++) {
    Entry *e = &s->e[i];
    uint32_t kl = (uint32_t) strlen(e->key);
    fputc(e->type, f);
    fwrite(&kl, 4, 1, f); fwrite(e->key, 1, kl, f);
    fwrite(&e->len, 4, 1, f); fwrite(e->val, 1, e->len, f);
  }
  if (fclose(f) == 0) rename(tmp, s->path);
}

static void drop(Store *s, int i) {
  free(s->e[i].key); free(s->e[i].val);
  s->e[i] = s->e[--s->n];
}

static void put(Store *s, const char *key, int type, const void *val, uint32_t len) {
  int i = 0;
  while (i < s->n && strcmp(s->e[i].key, key)) i++;
  if (i == s->n) {
    if (s->n == s->cap) s->e = realloc(s->e, (s->cap = s->cap ? 2 * s->cap : 16) * sizeof(Entry));
    s->e[s->n++].key = strdup(key);
  } else free(s->e[i].val);
  s->e[i].type = type; s->e[i].len = len;
  s->e[i].val = malloc(len ? len : 1);
  memcpy(s->e[i].val, val, len);
}

static void load(Store *s) {
  FILE *f = fopen(s->path, "rb");
  char magic[4];
  s->loaded = 1;
  if (!f) return;
  if (fread(magic, 1, 4, f) == 4 && !memcmp(magic, "MKV1", 4)) {
    int type;
    uint32_t kl, vl;
    while ((type = fgetc(f)) != EOF && fread(&kl, 4, 1, f) == 1) {
      char *k = malloc(kl + 1);
      unsigned char *v = NULL;
      int ok = fread(k, 1, kl, f) == kl && fread(&vl, 4, 1, f) == 1
               && (v = malloc(vl ? vl : 1)) && fread(v, 1, vl, f) == vl;
      k[kl] = 0;
      if (ok) put(s, k, type, v, vl);
      free(k); free(v);
      if (!ok) break;
    }
  }
  fclose(f);
}

static void unload(Store *s) {
  while (s->n) drop(s, 0);
  s->loaded = 0;
}

static Store *open_store(JNIEnv *env, jstring jid, jstring jroot) {
  const char *id = (*env)->GetStringUTFChars(env, jid, NULL);
  const char *dir = jroot ? (*env)->GetStringUTFChars(env, jroot, NULL) : root;
  char path[4200];
  int k = snprintf(path, sizeof path, "%s/", dir);
  for (const char *c = id; *c && k < (int) sizeof path - 1; c++) path[k++] = *c == '/' ? '_' : *c;
  path[k] = 0;
  pthread_mutex_lock(&lock);
  Store *s = stores;
  while (s && strcmp(s->path, path)) s = s->next;
  if (!s) {
    mkdirs(dir);
    s = calloc(1, sizeof *s);
    s->id = strdup(id); s->path = strdup(path); s->next = stores; stores = s;
  }
  if (!s->loaded) load(s);
  pthread_mutex_unlock(&lock);
  if (jroot) (*env)->ReleaseStringUTFChars(env, jroot, dir);
  (*env)->ReleaseStringUTFChars(env, jid, id);
  return s;
}

/* Locks the store of a handle (loading it again after close) and finds key's entry, or NULL. */
static Entry *find(JNIEnv *env, jlong h, jstring jkey, Store **out) {
  Store *s = (Store *) (intptr_t) h;
  pthread_mutex_lock(&lock);
  if (!s->loaded) load(s);
  *out = s;
  if (!jkey) return NULL;
  const char *key = (*env)->GetStringUTFChars(env, jkey, NULL);
  Entry *e = NULL;
  for (int i = 0; i < s->n && !e; i++) if (!strcmp(s->e[i].key, key)) e = &s->e[i];
  (*env)->ReleaseStringUTFChars(env, jkey, key);
  return e;
}

static jboolean store(JNIEnv *env, jlong h, jstring jkey, int type, const void *val, uint32_t len) {
  Store *s;
  if (!jkey) return JNI_FALSE;
  find(env, h, NULL, &s);
  const char *key = (*env)->GetStringUTFChars(env, jkey, NULL);
  put(s, key, type, val, len);
  save(s);
  (*env)->ReleaseStringUTFChars(env, jkey, key);
  pthread_mutex_unlock(&lock);
  return JNI_TRUE;
}

static jlong self(JNIEnv *env, jobject obj) {
  jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), "nativeHandle", "J");
  return (*env)->GetLongField(env, obj, f);
}

static int integral(Entry *e) { return e && (e->type == T_BOOL || e->type == T_INT || e->type == T_LONG); }

#define FN(ret, name, ...) JNIEXPORT ret JNICALL Java_com_tencent_mmkv_MMKV_##name(JNIEnv *env, __VA_ARGS__)

FN(void, jniInitialize, jclass c, jstring dir, jstring cacheDir, jint logLevel) {
  const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
  snprintf(root, sizeof root, "%s", d);
  mkdirs(root);
  (*env)->ReleaseStringUTFChars(env, dir, d);
}

FN(jlong, getMMKVWithID, jclass c, jstring id, jint mode, jstring cryptKey, jstring rootPath) {
  return id ? (jlong) (intptr_t) open_store(env, id, rootPath) : 0;
}

FN(jlong, getMMKVWithIDAndSize, jclass c, jstring id, jint size, jint mode, jstring cryptKey) {
  return id ? (jlong) (intptr_t) open_store(env, id, NULL) : 0;
}

FN(jlong, getDefaultMMKV, jclass c, jint mode, jstring cryptKey) {
  return (jlong) (intptr_t) open_store(env, (*env)->NewStringUTF(env, "mmkv.default"), NULL);
}

FN(jboolean, checkProcessMode, jclass c, jlong h) { return JNI_TRUE; }

FN(jint, pageSize, jclass c) { return (jint) sysconf(_SC_PAGESIZE); }

FN(jstring, mmapID, jobject o) {
  return (*env)->NewStringUTF(env, ((Store *) (intptr_t) self(env, o))->id);
}

FN(jboolean, encodeBool, jobject o, jlong h, jstring k, jboolean v) {
  int64_t x = v ? 1 : 0; return store(env, h, k, T_BOOL, &x, 8);
}
FN(jboolean, encodeInt, jobject o, jlong h, jstring k, jint v) {
  int64_t x = v; return store(env, h, k, T_INT, &x, 8);
}
FN(jboolean, encodeLong, jobject o, jlong h, jstring k, jlong v) {
  int64_t x = v; return store(env, h, k, T_LONG, &x, 8);
}
FN(jboolean, encodeFloat, jobject o, jlong h, jstring k, jfloat v) { return store(env, h, k, T_FLOAT, &v, 4); }
FN(jboolean, encodeDouble, jobject o, jlong h, jstring k, jdouble v) { return store(env, h, k, T_DOUBLE, &v, 8); }

FN(void, removeValueForKey, jobject o, jlong h, jstring k);

FN(jboolean, encodeString, jobject o, jlong h, jstring k, jstring v) {
  if (!v) { Java_com_tencent_mmkv_MMKV_removeValueForKey(env, o, h, k); return JNI_TRUE; }
  const char *s = (*env)->GetStringUTFChars(env, v, NULL);
  jboolean r = store(env, h, k, T_STRING, s, (uint32_t) strlen(s));
  (*env)->ReleaseStringUTFChars(env, v, s);
  return r;
}

FN(jboolean, encodeBytes, jobject o, jlong h, jstring k, jbyteArray v) {
  if (!v) { Java_com_tencent_mmkv_MMKV_removeValueForKey(env, o, h, k); return JNI_TRUE; }
  jsize n = (*env)->GetArrayLength(env, v);
  jbyte *b = (*env)->GetByteArrayElements(env, v, NULL);
  jboolean r = store(env, h, k, T_BYTES, b, (uint32_t) n);
  (*env)->ReleaseByteArrayElements(env, v, b, JNI_ABORT);
  return r;
}

FN(jboolean, encodeSet, jobject o, jlong h, jstring k, jobjectArray v) {
  if (!v) { Java_com_tencent_mmkv_MMKV_removeValueForKey(env, o, h, k); return JNI_TRUE; }
  jsize n = (*env)->GetArrayLength(env, v);
  size_t len = 0;
  unsigned char *buf = NULL;
  for (jsize i = 0; i < n; i++) {
    jstring js = (*env)->GetObjectArrayElement(env, v, i);
    if (!js) continue;
    const char *s = (*env)->GetStringUTFChars(env, js, NULL);
    uint32_t l = (uint32_t) strlen(s);
    buf = realloc(buf, len + 4 + l);
    memcpy(buf + len, &l, 4); memcpy(buf + len + 4, s, l);
    len += 4 + l;
    (*env)->ReleaseStringUTFChars(env, js, s);
    (*env)->DeleteLocalRef(env, js);
  }
  jboolean r = store(env, h, k, T_SET, buf, (uint32_t) len);
  free(buf);
  return r;
}

#define DECODE(jt, name, ok, conv) \
  FN(jt, name, jobject o, jlong h, jstring k, jt dflt) { \
    Store *s; Entry *e = find(env, h, k, &s); jt r = dflt; \
    if (ok) { int64_t x; float f; double d; (void) x; (void) f; (void) d; conv; } \
    pthread_mutex_unlock(&lock); return r; }
DECODE(jboolean, decodeBool, integral(e), memcpy(&x, e->val, 8); r = x != 0)
DECODE(jint, decodeInt, integral(e), memcpy(&x, e->val, 8); r = (jint) x)
DECODE(jlong, decodeLong, integral(e), memcpy(&x, e->val, 8); r = x)
DECODE(jfloat, decodeFloat, e && e->type == T_FLOAT, memcpy(&f, e->val, 4); r = f)
DECODE(jdouble, decodeDouble, e && e->type == T_DOUBLE, memcpy(&d, e->val, 8); r = d)

FN(jstring, decodeString, jobject o, jlong h, jstring k, jstring dflt) {
  Store *s;
  Entry *e = find(env, h, k, &s);
  char *t = NULL;
  if (e && e->type == T_STRING && (t = malloc(e->len + 1))) { memcpy(t, e->val, e->len); t[e->len] = 0; }
  pthread_mutex_unlock(&lock);
  jstring r = t ? (*env)->NewStringUTF(env, t) : dflt;
  free(t);
  return r;
}

FN(jbyteArray, decodeBytes, jobject o, jlong h, jstring k) {
  Store *s;
  Entry *e = find(env, h, k, &s);
  jbyteArray r = NULL;
  if (e && (e->type == T_STRING || e->type == T_BYTES)) {
    r = (*env)->NewByteArray(env, (jsize) e->len);
    (*env)->SetByteArrayRegion(env, r, 0, (jsize) e->len, (const jbyte *) e->val);
  }
  pthread_mutex_unlock(&lock);
  return r;
}

FN(jobjectArray, decodeStringSet, jobject o, jlong h, jstring k) {
  Store *s;
  Entry *e = find(env, h, k, &s);
  jobjectArray r = NULL;
  if (e && e->type == T_SET) {
    jsize n = 0;
    uint32_t l;
    for (uint32_t p = 0; p < e->len; p += 4 + l, n++) memcpy(&l, e->val + p, 4);
    r = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    char *t = malloc(e->len + 1);
    n = 0;
    for (uint32_t p = 0; p < e->len; p += 4 + l) {
      memcpy(&l, e->val + p, 4); memcpy(t, e->val + p + 4, l); t[l] = 0;
      jstring js = (*env)->NewStringUTF(env, t);
      (*env)->SetObjectArrayElement(env, r, n++, js);
      (*env)->DeleteLocalRef(env, js);
    }
    free(t);
  }
  pthread_mutex_unlock(&lock);
  return r;
}

FN(jboolean, containsKey, jobject o, jlong h, jstring k) {
  Store *s;
  jboolean r = find(env, h, k, &s) != NULL;
  pthread_mutex_unlock(&lock);
  return r;
}

FN(jint, valueSize, jobject o, jlong h, jstring k, jboolean actual) {
  Store *s;
  Entry *e = find(env, h, k, &s);
  jint r = e ? (jint) e->len : 0;
  pthread_mutex_unlock(&lock);
  return r;
}

FN(jlong, count, jobject o, jlong h) {
  Store *s;
  find(env, h, NULL, &s);
  jlong r = s->n;
  pthread_mutex_unlock(&lock);
  return r;
}

static jlong file_size(JNIEnv *env, jlong h) {
  Store *s;
  struct stat st;
  find(env, h, NULL, &s);
  jlong r = stat(s->path, &st) == 0 ? (jlong) st.st_size : 0;
  pthread_mutex_unlock(&lock);
  return r;
}
FN(jlong, totalSize, jobject o, jlong h) { return file_size(env, h); }
FN(jlong, actualSize, jobject o, jlong h) { return file_size(env, h); }

FN(void, removeValueForKey, jobject o, jlong h, jstring k) {
  Store *s;
  Entry *e = find(env, h, k, &s);
  if (e) { drop(s, (int) (e - s->e)); save(s); }
  pthread_mutex_unlock(&lock);
}

FN(void, removeValuesForKeys, jobject o, jobjectArray keys) {
  jlong h = self(env, o);
  jsize n = keys ? (*env)->GetArrayLength(env, keys) : 0;
  for (jsize i = 0; i < n; i++) {
    jstring k = (*env)->GetObjectArrayElement(env, keys, i);
    if (k) Java_com_tencent_mmkv_MMKV_removeValueForKey(env, o, h, k);
    (*env)->DeleteLocalRef(env, k);
  }
}

FN(jobjectArray, allKeys, jobject o) {
  Store *s;
  find(env, self(env, o), NULL, &s);
  jobjectArray r = (*env)->NewObjectArray(env, s->n, (*env)->FindClass(env, "java/lang/String"), NULL);
  for (int i = 0; i < s->n; i++) {
    jstring js = (*env)->NewStringUTF(env, s->e[i].key);
    (*env)->SetObjectArrayElement(env, r, i, js);
    (*env)->DeleteLocalRef(env, js);
  }
  pthread_mutex_unlock(&lock);
  return r;
}

FN(void, clearAll, jobject o) {
  Store *s;
  find(env, self(env, o), NULL, &s);
  unload(s);
  s->loaded = 1;
  save(s);
  pthread_mutex_unlock(&lock);
}

FN(void, sync, jobject o, jboolean blocking) {
  Store *s;
  find(env, self(env, o), NULL, &s);
  save(s);
  pthread_mutex_unlock(&lock);
}

/* The file holds every change already: closing, or dropping the memory cache, frees the entries,
 * and the next use of the id reads them back from the file. */
FN(void, close, jobject o) {
  Store *s;
  find(env, self(env, o), NULL, &s);
  unload(s);
  pthread_mutex_unlock(&lock);
}

FN(void, clearMemoryCache, jobject o) { Java_com_tencent_mmkv_MMKV_close(env, o); }
