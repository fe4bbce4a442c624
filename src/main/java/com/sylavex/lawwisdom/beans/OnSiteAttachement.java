/*
 * Plain holder of public fields; isLocal defaults to false, so a new instance counts as not local.
 */
package com.sylavex.lawwisdom.beans;

/**
 * 一个现场取证附件：文件路径（本地路径或服务器路径）、上传时间、上传人、取证地点；isLocal 为尚未上传的本地文件
 */
public class OnSiteAttachement {
    public String vpath;
    public String tcreatetime;
    public String ccreatorname;
    public String vposition;
    public boolean isLocal;
}
