/* Stand-in for the player plug-in's native code, a renderer this machine lacks: one movie in memory. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define TOTAL_FRAMES 10
#define FLASH_VERSION 4
#define ROWS 64
#define SIZE 256
#define NATIVE(name, ...) Java_ShockwaveFlash_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define SHOW(format, ...) (printf("player: " format "\n", __VA_ARGS__), fflush(stdout))

static jboolean playing;
static jint frame;
/* Per key of kind, number and name; the extra frame is 0, for a target never sent one. */
static char keys[ROWS][SIZE], texts[ROWS][SIZE];
static jint frames[ROWS + 1];
static int rows;

/* s as UTF-8; four buffers in turn, as a call may hold several. */
static char *utf(JNIEnv *env, jstring s)
{
    static char copies[4][SIZE];
    static int next;
    char *copy = copies[next++ % 4];
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(copy, SIZE, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

/* The key's row, or ROWS; with make, a new key takes the next row (the last when all are taken). */
static int row(JNIEnv *env, char kind, jstring name, int number, int make)
{
    char key[SIZE];
    int i = 0;
    snprintf(key, SIZE, "%c%d %s", kind, number, utf(env, name));
    while (i < rows && strcmp(keys[i], key))
        i++;
    if (i == rows && make)
        strcpy(keys[i = rows < ROWS ? rows++ : ROWS - 1], key);
    return i < rows ? i : ROWS;
}

static void put(JNIEnv *env, char kind, jstring name, int number, jstring text)
{
    strcpy(texts[row(env, kind, name, number, 1)], utf(env, text));
}

static jstring get(JNIEnv *env, char kind, jstring name, int number)
{
    int i = row(env, kind, name, number, 0);
    return i == ROWS ? NULL : (*env)->NewStringUTF(env, texts[i]);
}

jboolean NATIVE(IsPlaying) { return playing; }
void NATIVE(Play) { playing = JNI_TRUE; }
void NATIVE(StopPlay) { playing = JNI_FALSE; }
jint NATIVE(TotalFrames) { return TOTAL_FRAMES; }
jint NATIVE(CurrentFrame) { return frame; }
void NATIVE(GotoFrame, jint frameNum) { frame = frameNum; }
jint NATIVE(PercentLoaded) { return 100; }
jboolean NATIVE(FrameLoaded, jint frameNum) { return frameNum >= 0 && frameNum < TOTAL_FRAMES; }
jint NATIVE(FlashVersion) { return FLASH_VERSION; }

void NATIVE(Pan, jint x, jint y, jint mode) { SHOW("Pan %d %d %d", x, y, mode); }
void NATIVE(Zoom, jint percentOfOriginal) { SHOW("Zoom %d", percentOfOriginal); }
void NATIVE(SetZoomRect, jint left, jint top, jint right, jint bottom)
{
    SHOW("SetZoomRect %d %d %d %d", left, top, right, bottom);
}
void NATIVE(LoadMovie, jint layerNum, jstring url) { SHOW("LoadMovie %d %s", layerNum, utf(env, url)); }
void NATIVE(TPlay, jstring target) { SHOW("TPlay %s", utf(env, target)); }
void NATIVE(TStopPlay, jstring target) { SHOW("TStopPlay %s", utf(env, target)); }
void NATIVE(TCallFrame, jstring target, jint frameNumber)
{
    SHOW("TCallFrame %s %d", utf(env, target), frameNumber);
}
void NATIVE(TCallLabel, jstring target, jstring label)
{
    SHOW("TCallLabel %s %s", utf(env, target), utf(env, label));
}

void NATIVE(TGotoFrame, jstring target, jint frameNumber) { frames[row(env, 'F', target, 0, 1)] = frameNumber; }
jint NATIVE(TCurrentFrame, jstring target) { return frames[row(env, 'F', target, 0, 0)]; }
void NATIVE(TGotoLabel, jstring target, jstring label) { put(env, 'L', target, 0, label); }
jstring NATIVE(TCurrentLabel, jstring target) { return get(env, 'L', target, 0); }
void NATIVE(SetVariable, jstring path, jstring value) { put(env, 'V', path, 0, value); }
jstring NATIVE(GetVariable, jstring path) { return get(env, 'V', path, 0); }
void NATIVE(TSetProperty, jstring target, jint property, jstring value) { put(env, 'P', target, property, value); }
jstring NATIVE(TGetProperty, jstring target, jint property) { return get(env, 'P', target, property); }
