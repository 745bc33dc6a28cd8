// Stand-in for the unserved Alibaba NUI speech SDK: a keyword-spotting result (never produced here).
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}
