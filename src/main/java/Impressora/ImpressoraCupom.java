package Impressora;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;

public class ImpressoraCupom {

    private String porta;	
    private String modelo;
    private OutputStream out;
    private DataOutputStream out_data;
    private Socket socket;
    private byte[] imprimir = new byte[0];
	static final char PRINT = 0x0a ;
	static final char PRINT_CARRIED_RETURN = 0x0d;
	static final String ESC = "\u001b";
	static final String GS = "\u001d";		
	static final String TAB = "\t";
	static final String DLE = "\u0010";
	static final String EOT = "\u0004";
	static final String FS = "\u001c";
	static final String SELECT_PRINT_MODE = "\u001b!";
	static final String UNDERLINE = ESC + "-";
	static final String LINE_SPACING_DEFAULT = ESC + "2";
	static final String LINE_SPACING = ESC + "3"; // + lentgth of space
	static final String RIGHT_SIDE_CHAR = ESC + " ";
	static final String CUTTER = "\n\n\n\n\n\n " + GS + "V0"; 
	static final String START_PRINTER = ESC + "@";
	static final String CHAR_SIZE = "\u001d!";	
	static final String HRI_CHARS_POSITION = GS + "H";
	static final String BAR_CODE_HEIGHT = GS + "h" ;
	static final String BAR_CODE_WIDTH = GS + "w";
	static final String PRINT_BAR_CODE = GS + "k" ;
	static final String NEW_LINE= "\n";
	static final String SET_PAGE_MODE =  ESC + "W";
	static final String SELECT_PRINTER =  ESC + "=";
	static final String SELECT_BIT_IMAGE_MODE = ESC + "*";
	static final String TRANSMIT_STATUS = DLE + EOT;
	static final String BRING_IMPULSE = GS + "p";
	static final String UPSIDE_DOWN = ESC + "{";
	static final String HORIZONTAL_TAB_POSITION = ESC + "D";
	static final String PRINT_LINE_FEED = ESC + "J";
	static final String SET_CUT_SHEET_EJECT_LENGHT = ESC + "C";
	static final String SET_ABSOLUTE_POSITION = ESC + "$";
	static final String ABRE_GAVETA = ESC  + "vn";
      
    public ImpressoraCupom(String porta,String modelo){
        this.porta = porta;
        this.modelo = modelo;
    }
    public void limpar(){
    	imprimir = new byte[0];
    }
    
    public String getModelo(){
        return modelo;
    }
    
    public void setModelo(String modelo){
        this.modelo = modelo;
    }

    public String getPorta(){
        return porta;
    }
    
    public void setPorta(String porta){
        this.porta =  porta;
    }
    
    public void imprimir(String texto,boolean isExpandido,boolean isCentralizado) throws Exception{
    	
    	String t = texto;
    	
    	System.out.println(texto);
    	
    	if(isExpandido){
    		while(t.length() > 0){
    	    	if(t.length() > 25){
    	    		
    	    		texto = t.substring(0,24);
    	    		t = t.substring(24);
    	    	}else{
    	    		texto = t;
    	    		t="";
    	    	}
    	    	imp(texto,isExpandido,isCentralizado);
        	}
    	}else{
    		while(t.length() > 0){
    	    	if(t.length() > 49){
    	    		texto = t.substring(0,48);
    	    		t = t.substring(48);
    	    	}else{
    	    		texto = t;
    	    		t="";
    	    	}
    	    	imp(texto,isExpandido,isCentralizado);
        	}
    	}
    	
    }
    
    private void imp(String texto,boolean isExpandido,boolean isCentralizado)throws Exception {
        try {
        	
        	if(porta.contains(".") && !porta.contains("\\\\")){
        		if(socket == null){
        			socket = new Socket(porta, 9100);
        			
        		}

        	}else{
        		out = new FileOutputStream(porta);
        	}
        	
        	if(isCentralizado){
        		int t = 38;
        		if(modelo.equalsIgnoreCase("4")){
        			t = 48;
        		}
        		if(isExpandido){
        			t = 24;	
        		}
        		int tam =  t - texto.length();
        		tam = tam/2;
        		for(int i=0;i<tam;i++){
        			texto = " " + texto;
        		}	
        		
        	}        	
        	
        	byte[] bytes = new byte[0];
        	 
        	if(modelo.equalsIgnoreCase("4")){
        		
        		StringBuilder comandos = new StringBuilder();
        		if(isExpandido){
        			comandos.append(SELECT_PRINT_MODE+"0");
        		}else{
        			comandos.append(SELECT_PRINT_MODE+"\0");
        		}
        		
        		comandos.append(texto);
        		comandos.append(NEW_LINE);
        		bytes = comandos.toString().getBytes();
        	}else{
        		byte[] tx = texto.getBytes();
        		byte[] inicio = new BigInteger("1B50", 16).toByteArray();
        		byte[] fim = new BigInteger("0D0A1B50", 16).toByteArray(); // + 1B57 00 - para copileto?
        		
        		if(isExpandido){
        			inicio = new BigInteger("1B4D1B5701", 16).toByteArray();
        			fim = new BigInteger("0D0A1B501B5700", 16).toByteArray(); // + 1B57 00 - para copileto?
        		}
        		
        		bytes = new byte[inicio.length+tx.length+fim.length];
        		
        		for(int i=0;i<bytes.length;i++){
        			if(i < inicio.length){
        				bytes[i] = inicio[i];
        			}else if(i< (inicio.length + tx.length)){
        				bytes[i] = tx[i-inicio.length];
        			}else if(i < (inicio.length + tx.length + fim.length)){
        				bytes[i] = fim[i-(inicio.length + tx.length)];
        			}
        		
        		}
        	}
        	
        	if(socket == null){       		
        		out.write(bytes);
            	out.flush();
                out.close();
        	}else{
        		// na rede acumula os bytes para enviar ao cortar o papel
        		byte[] b = new byte[bytes.length+imprimir.length];
        		
        		for(int i=0;i<b.length;i++){
					if(i < imprimir.length){
            			b[i] = imprimir[i];
            		}else if(i< (bytes.length+imprimir.length)){
            			b[i] = bytes[i-imprimir.length];
            		}
            	}
            	imprimir = b;
        	}
        	
        }catch (Exception e){
        	System.out.println("Error ao imprimir: "+e.getMessage());
            throw e;
        }
    }
    
    
    
    
    public void imprimir2(String texto,boolean isExpandido)throws Exception {
        try {
        	
        	if(porta.contains(".") && !porta.contains("\\\\")){
        		if(socket == null){
        			socket = new Socket(porta, 9100);
        			
        		}

        	}else{
        		out = new FileOutputStream(porta);
        	}
        	
        		int t = 40;
        		if(modelo.equalsIgnoreCase("4")){
        			t = 48;
        		}
        		if(isExpandido){
        			t = 24;	
        		}
        		int tam =  t - texto.length();
        		for(int i=0;i<tam;i++){
        			texto = " " + texto;
        		}	
        	
        	byte[] bytes = new byte[0];
        	 
        	if(modelo.equalsIgnoreCase("4")){
        		
        		StringBuilder comandos = new StringBuilder();
        		if(isExpandido){
        			comandos.append(SELECT_PRINT_MODE+"0");
        		}else{
        			comandos.append(SELECT_PRINT_MODE+"\0");
        		}
        		
        		comandos.append(texto);
        		bytes = comandos.toString().getBytes();
        	}else{
        		byte[] tx = texto.getBytes();
        		byte[] inicio = new BigInteger("1B50", 16).toByteArray();
        		byte[] fim = new BigInteger("0D0A1B50", 16).toByteArray(); // + 1B57 00 - para copileto?
        		
        		if(isExpandido){
        			inicio = new BigInteger("1B4D1B5701", 16).toByteArray();
        			fim = new BigInteger("0D0A1B501B5700", 16).toByteArray(); // + 1B57 00 - para copileto?
        		}
        		
        		bytes = new byte[inicio.length+tx.length+fim.length];
        		
        		for(int i=0;i<bytes.length;i++){
        			if(i < inicio.length){
        				bytes[i] = inicio[i];
        			}else if(i< (inicio.length + tx.length)){
        				bytes[i] = tx[i-inicio.length];
        			}else if(i < (inicio.length + tx.length + fim.length)){
        				bytes[i] = fim[i-(inicio.length + tx.length)];
        			}
        		
        		}
        	}
        	
        	if(socket == null){       		
        		out.write(bytes);
            	out.flush();
                out.close();
        	}else{
        		byte[] b = new byte[bytes.length+imprimir.length];
        		
        		for(int i=0;i<b.length;i++){
					if(i < imprimir.length){
            			b[i] = imprimir[i];
            		}else if(i< (bytes.length+imprimir.length)){
            			b[i] = bytes[i-imprimir.length];
            		}
            	}
            	imprimir = b;
        	}
        	
        }catch (Exception e){
        	System.out.println("Error ao imprimir: "+e.getMessage());
            throw e;
        }
    }

    public void cortaPapel() throws Exception{
        try{
            if(porta.contains(".") && !porta.contains("\\\\")){
        		if(socket == null){
        			socket = new Socket(porta, 9100);
        			
        		}

        	}else{
        		out = new FileOutputStream(porta);
        	}
            
            
            if(socket != null){
            	out_data = new DataOutputStream(socket.getOutputStream());
            	
                if (!modelo.equalsIgnoreCase("5") && !modelo.equalsIgnoreCase("4")) {
                	//verificar essa linha no caso da impressora nao ter otal de fim de bobina setado
                	// e a maquina reiniciar
                	String enter = "\r\n \r\n \r\n \r\n \r\n \r\n \r\n \r\n \r\n \r\n \r\n";
                    out_data.write(enter.getBytes());
                }
                if (modelo.equalsIgnoreCase("0")){
                    out_data.write((ESC+"@").getBytes());
                    out_data.write(imprimir);
                    out_data.write(23);
                    out_data.write(("\n\n\n\n\n\n " + GS + "V0").getBytes());
                }else{
                    out_data.write(imprimir);
                    out_data.write(new BigInteger("1B77", 16).toByteArray());
                }
                out_data.flush();
                out_data.close();
            	socket.close();
            	socket = null;
            	limpar();
            }else{
            	
            	if(!modelo.equalsIgnoreCase("5")){
            		//verificar essa linha no caso da impressora nao ter otal de fim de bobina setado
                	// e a maquina reiniciar
            		String enter = "\r\n \r\n \r\n \r\n \r\n \r\n \r\n \r\n \r\n \r\n \r\n";
                    out.write(enter.getBytes());
            	}
        		out.write(new BigInteger("1B77", 16).toByteArray());
            	out.flush();
                out.close();
            }
			

        }catch(Exception e){
            throw e;
        }
    }

    public void acionaGaveta() throws Exception{
        if(porta.contains(".") && !porta.contains("\\\\")){
    		if(socket == null){
    			socket = new Socket(porta, 9100);	
    		}
    	}else{
    		out = new FileOutputStream(porta);
    	}
    	if(socket != null){
    		out_data = new DataOutputStream(socket.getOutputStream());
    		out_data.write(ABRE_GAVETA.getBytes());
    		out_data.flush();
            out_data.close();
        	socket.close();
        	socket = null;
        }else{
        	out.write(ABRE_GAVETA.getBytes());
        	out.flush();
            out.close();
        }
    }
      
    public void cortaPapelEpsonGUILHOTINA() throws Exception{
    	if(porta.contains(".") && !porta.contains("\\\\")){
    		if(socket == null){
    			socket = new Socket(porta, 9100);
    			
    		}

    	}else{
    		out = new FileOutputStream(porta);
    	}
    	if(socket != null){
    		out_data = new DataOutputStream(socket.getOutputStream());
    		out_data.write("\n\n\n\n".getBytes());
    		out_data.write("\u001dV0".getBytes());
    		out_data.flush();
            out_data.close();
        	socket.close();
        	socket = null;
        }else{
        	out.write("\n\n\n\n".getBytes());
        	out.write("\u001dV0".getBytes());
        	out.flush();
            out.close();
        }
    }
    
    public void acionaGavetaEpsonTM20() throws Exception{
		if(porta.contains(".") && !porta.contains("\\\\")){
    		if(socket == null){
    			socket = new Socket(porta, 9100);	
    		}
    	}else{
    		out = new FileOutputStream(porta);
    	}
    	if(socket != null){
    		out_data = new DataOutputStream(socket.getOutputStream());
    		out_data.write("\u001bp0 1".getBytes());
    		out_data.flush();
            out_data.close();
        	socket.close();
        	socket = null;
        }else{
        	out.write("\u001bp0 1".getBytes());
        	out.flush();
            out.close();
        }
    }
    
    public static void main(String[] args) throws Exception{
    	ImpressoraCupom imp = new ImpressoraCupom("192.168.1.50","3");
		imp.imprimir("sdfds",false,false);
		imp.cortaPapel();
    }
}
