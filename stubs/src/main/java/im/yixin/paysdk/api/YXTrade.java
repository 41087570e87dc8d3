// Stand-in for the Yixin pay SDK's trade; not the real SDK.
package im.yixin.paysdk.api;

public class YXTrade {
    public String id;
    public String gateUrl;
    public int result;

    public void setId(String id) { this.id = id; }
    public void setGateUrl(String gateUrl) { this.gateUrl = gateUrl; }
    public void setResult(int result) { this.result = result; }
}
