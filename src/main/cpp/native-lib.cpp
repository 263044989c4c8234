// Sizing for CompressImageActivity (package com.albevio.compressphoto.activities). Each call
// reports its result back through a Java method of the calling activity.
#include <jni.h>

// Calls activity.<name>(width, height).
static void report(JNIEnv *env, jobject activity, const char *name, jint width, jint height) {
    jclass cls = env->GetObjectClass(activity);
    jmethodID method = env->GetMethodID(cls, name, "(II)V");
    env->CallVoidMethod(activity, method, width, height);
    env->DeleteLocalRef(cls);
}

// a * b / c rounded to the nearest integer, and at least 1.
static jint scaleSide(jlong a, jlong b, jlong c) {
    jlong value = (2 * a * b + c) / (2 * c);
    return value < 1 ? 1 : (jint) value;
}

// Target size for an image of resWidth x resHeight in the selected width x height box: the
// image's aspect ratio is kept and the result fits inside the box, touching it on one side.
// Example: a 4000 x 3000 image in a 480 x 480 box gives 480 x 360.
extern "C" JNIEXPORT void JNICALL
Java_com_albevio_compressphoto_activities_CompressImageActivity_customWidth(
        JNIEnv *env, jobject thiz, jint width, jint height, jint resWidth, jint resHeight) {
    jint outWidth, outHeight;
    // width / resWidth <= height / resHeight, compared without division: the width limits.
    if ((jlong) width * resHeight <= (jlong) height * resWidth) {
        outWidth = width < 1 ? 1 : width;
        outHeight = scaleSide(resHeight, width, resWidth);
    } else {
        outWidth = scaleSide(resWidth, height, resHeight);
        outHeight = height < 1 ? 1 : height;
    }
    report(env, thiz, "setWidth", outWidth, outHeight);
}

// The widest image's size, reported back unchanged as the screen's resolution.
extern "C" JNIEXPORT void JNICALL
Java_com_albevio_compressphoto_activities_CompressImageActivity_customWidthFirst(
        JNIEnv *env, jobject thiz, jint width, jint height) {
    report(env, thiz, "setWidthFirst", width, height);
}
