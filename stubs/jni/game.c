/* Stand-in for the native game: it logs what the Java side tells it under the tag "game". */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_GamePlayHelper_onGameCall(JNIEnv *env, jclass cls, jint event, jint val, jint screenid) {
	char text[64];
	snprintf(text, sizeof text, "onGameCall %d %d %d", event, val, screenid);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}
