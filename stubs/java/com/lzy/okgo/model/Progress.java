// Stand-in for OkGo (com.lzy.okgo): the progress type of the callback (never reported).
package com.lzy.okgo.model;

public class Progress {
}
