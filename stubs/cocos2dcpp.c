/* Stand-in: the game's native library; prints what Java sends to C++ on stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_pridezo_dinocare_AndroidNDKHelper_CPPNativeCallHandler(JNIEnv *env, jclass cls, jstring json)
{
	const char *text = (*env)->GetStringUTFChars(env, json, NULL);
	fprintf(stderr, "cocos2dcpp received: %s\n", text);
	fflush(stderr);
	(*env)->ReleaseStringUTFChars(env, json, text);
}
