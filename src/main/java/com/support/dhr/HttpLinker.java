/*
 * Checks four codes against the server on a worker thread. run splits the input on "|", queries
 * each part in order with its expected key V1 to V4, and posts the four results to the handler in
 * msg.obj, joined by "|".
 */
package com.support.dhr;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

class HttpLinker implements Runnable{
	private String qr;
	private String andId;
	private Handler handler;
	
	public HttpLinker(String QR,String AndId,Handler h){
		qr=QR;
		andId=AndId;
		this.handler=h;
	}
	
	/**
	 * Returns "none" for the placeholder "#", "wrong" when the code lacks qrkey even if the server
	 * answered, the response body on HTTP 200, and "internetfailed" otherwise, including on any
	 * exception.
	 */
	private  String check_qr(String qri,String qrkey){
		String res="internetfailed";
		// Resets the shared registration flag before every check.
		PageList.isRegisted=false;
		if (qri.equals("#")){
			res="none";
		}else{
		String urlString="http://app.school.example/dhrapp.aspx?QRCode="+qri+"&MachineID="+andId;
		HttpClient httpClient = null;
		try {
    		HttpGet httpRequest=new HttpGet(urlString); 
			HttpParams httpParameters = new BasicHttpParams();
			// 设置连接超时时间
			int timeoutConnection = 3000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
			// 设置socket超时时间
			int timeoutSocket = 3000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
	 
			httpClient = new DefaultHttpClient(httpParameters);
			HttpResponse httpResponse=httpClient.execute(httpRequest); 
			if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				res=EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (Exception e) {
			;
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		if (qri.indexOf(qrkey) <0){
			res="wrong";
		}
		}
		return res;
	}

	@Override
	public void run() {
		// Expects at least four parts; for example, "#|x|y|z" gives "none" for the first slot.
		String[] qrs=qr.split("\\|");
		String results=check_qr(qrs[0],"V1")+"|"+check_qr(qrs[1],"V2")+"|"+check_qr(qrs[2],"V3")+"|"+check_qr(qrs[3],"V4");
		Log.v("HttpThread_results",results);
		Message msg=new Message();
    	msg.obj=results;
		handler.sendMessage(msg);	
	}

}
