/*
 * Sends a form-encoded POST request to one URL and returns the response body as text. Callers
 * create an instance with a URL and an Android Context, fill the header and parameter maps, then
 * call execute or executePost. Both open the connection, copy the headers onto it, write the
 * URL-encoded parameters as UTF-8 and read the reply line by line. The connection and output
 * stream live in fields between connectForPost and the body write, so one instance should run one
 * request at a time. On any exception, execute returns the stored ResponseWS as JSON, while
 * executePost returns a fixed Spanish message.
 */
package ar.edu.ixterio.semmobile.http;

import android.content.Context;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.model.ResponseWS;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebServiceHttpURL {

	private HttpURLConnection conn;
  private String url;
  private HashMap<String, String> params; 
  private HashMap<String, String> headers;
  private Context context;
  private OutputStream os;
  /**
   * Preset by the constructor to error code -2 with the connection-error text, so execute can
   * return it as JSON on failure.
   */
  private ResponseWS respuesta;

  
  public WebServiceHttpURL(String url, Context c){
  	setUrl(url);
  	setParams(new HashMap<String, String>());
  	setHeaders(new HashMap<String, String>());
  	setContext(c);
  	setRespuesta(new ResponseWS());
  	getRespuesta().setErrorCode(-2);
  	getRespuesta().setMessageError(c.getResources().getString(R_2.string.error_conexion));
  }
  
  public void addHeader(String key, String valor){
  	headers.put(key, valor);  	
  }
  
  public void addParam(String key, String valor){
  	params.put(key, valor);
  }
  
  private void connectForPost() throws IOException {
    URL url = new URL(getUrl());
    conn = (HttpURLConnection) url.openConnection();
    // Both timeouts are 120000 ms, which is two minutes.
    conn.setReadTimeout(120000);
    conn.setConnectTimeout(120000);
    conn.setRequestMethod("POST");
    conn.setDoInput(true);
    conn.setDoOutput(true);
    
    // Headers are copied onto the connection only here, before connect, so addHeader has to be
    // called before execute.
    for (Map.Entry<String, String> entry : this.headers.entrySet())
      conn.setRequestProperty(entry.getKey(), entry.getValue());
    
    conn.connect();

    // The stream is kept in a field so that execute and executePost can write the request body
    // after this method returns.
    os = conn.getOutputStream();
  }    

  private static String convertStreamToString(InputStream is) {    	
    // Uses the platform default charset, not the UTF-8 used for the request body.
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    StringBuilder sb = new StringBuilder();
    String line;
    try {
      while ((line = reader.readLine()) != null) {
        // Each line gets a "\n", so "\r\n" endings become "\n" and the result always ends with a
        // newline. If a read fails partway through, the text read so far is returned.
        sb.append(line + "\n");
			}
		} catch (IOException e) {
      e.printStackTrace();
		} finally {
		  try {
		    is.close();
		  } catch (IOException e) {
		    e.printStackTrace();
		  }
		}
    return sb.toString();
  }

  private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException{
    StringBuilder result = new StringBuilder();
    boolean first = true;
      
    // HashMap order is unspecified, so the order of the parameters can change. For example, {a="x
    // y"} becomes "a=x+y".
    for (Map.Entry<String, String> entry : params.entrySet()){
      if (first)
        first = false;
      else
        result.append("&");
          
      result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
      result.append("=");
      result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
    }
  
    return result.toString();
  }
  
  public String execute(){            	
  	try{
      this.connectForPost();
    	
    	BufferedWriter writer = new BufferedWriter(
              new OutputStreamWriter(os, "UTF-8"));
      writer.write(this.getPostDataString(this.params));  
      writer.flush();
      writer.close();
      os.close();
              
      // HttpURLConnection throws an IOException here for error statuses, and that sends the call
      // into the catch block.
      return convertStreamToString(conn.getInputStream());                
    }catch(Exception e){
        e.printStackTrace();
        getRespuesta().setErrorCode(-2);
      	getRespuesta().setMessageError(context.getResources().getString(R_2.string.error_conexion));
      	return getRespuesta().toJson();
    }finally{
    	// Runs after the return value has been built, so the body has been fully read before the
    	// disconnect.
    	if(this.conn != null) 
        this.conn.disconnect();
  	}    	
	}

  public String executePost(){            	
  	try{
      this.connectForPost();
    	
    	BufferedWriter writer = new BufferedWriter(
              new OutputStreamWriter(os, "UTF-8"));
      writer.write(this.getPostDataString(this.params));  
      writer.flush();
      writer.close();
      os.close();
              
      return convertStreamToString(conn.getInputStream());                
    }catch(Exception e){
        e.printStackTrace();
          // Unlike execute, this returns plain text, not ResponseWS JSON.
          return "Ocurrió un error. Por favor intente nuevamente";
    }finally{
    	if(this.conn != null)
        this.conn.disconnect();
  	}    	
	}
  
  
  
  
	public Context getContext() {
		return context;
	}

	public ResponseWS getRespuesta() {
		return respuesta;
	}	

	public String getUrl() {
		return url;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setHeaders(HashMap<String, String> headers) {
		this.headers = headers;
	}

	public void setParams(HashMap<String, String> params) {
		this.params = params;
	}

	public void setRespuesta(ResponseWS respuesta) {
		this.respuesta = respuesta;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
  
}
