/*
 * Reads a weight from a serial-port scale using jSerialComm and stores it in the peso field. The
 * five-argument getPeso clears peso and then takes one of two routes. For some model names it
 * calls a dedicated method that opens its own SerialPort, sends one request byte (TOLEDO TI 200
 * only listens), reads one reply and closes the port in a finally block. All other names go
 * through a shared path that keeps a static port between calls and retries the request up to 25
 * times. Every route parses a fixed slice of the reply into a double, shows a Swing dialog for
 * status or failure replies, and returns true only right after peso is set, so callers read the
 * no-argument getPeso after a true return.
 */
package Balanca;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortTimeoutException;

import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JOptionPane;

public class BalancaLC {

	/**
	 * Shared by all instances and used only by the fallback path of getPeso. It is rebuilt on each
	 * fallback call until an open succeeds; after that, later calls reuse that port name, speed,
	 * data bits and parity, whatever arguments they pass.
	 */
	private static SerialPort comPort = null;
	/**
	 * Becomes true once the fallback path has opened comPort and is never set back to false in
	 * this class, even after comPort.closePort().
	 */
	private static boolean openPort = false;
	
	private boolean val = false;
	/**
	 * Last captured weight. Because getPeso(...) sets it to 0.00 first, it holds 0.0 after any
	 * false return or exception from that method.
	 */
	private double peso = 0.00;

	public boolean isVal() {
		return val;
	}

	/**
	 * Returns the value stored by the last capture; the overload that takes arguments is the one
	 * that talks to the scale.
	 */
	public double getPeso() {
		return peso;
	}
	
	/**
	 * Parses the speed text as an int. Non-numeric text throws NumberFormatException: the
	 * per-model methods rewrap it, and the fallback path lets it propagate.
	 */
	private int getVelocidade(String velocidade){
		return Integer.parseInt(velocidade);		
	}

	private int getBitDados(String bitDados){		
		return Integer.parseInt(bitDados);
	}

	/**
	 * Maps the Portuguese parity label to the int given to setComPortParameters; 0 to 4 match
	 * jSerialComm's no, odd, even, mark and space parity constants. Any other label, including a
	 * case variant such as "nenhuma", gives 9, which is passed on unchanged. A null label throws
	 * NullPointerException.
	 */
	private int getParidade(String paridade){
		if(paridade.equals("Nenhuma"))
			return 0;
		else if(paridade.equals("Impar"))
			return 1;
		else if(paridade.equals("Par"))
			return 2;
		else if(paridade.equals("Marca"))
			return 3;
		else if(paridade.equals("Espaco"))
			return 4;
		else 
			return 9;
	}

	/**
	 * Captura o peso da balança escolhida pelo usuário
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPeso(String modelo, String porta, String velocidade, String bitDados, String paridade) throws Exception{

		// Clearing first means a failed capture leaves 0.0 in peso rather than the previous
		// reading.
		peso = 0.00;
		
		// Names are matched exactly, case included. These nine names go to eight dedicated methods
		// that open and close their own port and return directly, so the static port state is not
		// touched for them. "TOLEDO" uses the same method as "URANO POP S".
		if(modelo.equals("TOLEDO TI 200"))
			return getPesoTI200Toledo(porta, velocidade, bitDados, paridade);

		if(modelo.equals("FILIZOLA CS 15"))
			return getPesoFilizolaCs15(porta, velocidade, bitDados, paridade);
		
		if(modelo.equals("UPX WIND D3"))
			return getPesoUPXWindD3(porta, velocidade, bitDados, paridade);

		if(modelo.equals("ELGIN SA-110"))
			return getPesoElginSa110(porta, velocidade, bitDados, paridade);
		
		if(modelo.equals("PRIX 3 FIT"))
			return getPesoPrix3Fit(porta, velocidade, bitDados, paridade);
		
		if(modelo.equals("URANO POP S"))
			return getPesoUranoPopS(porta, velocidade, bitDados, paridade);
		
		if(modelo.equals("TOLEDO"))
			return getPesoUranoPopS(porta, velocidade, bitDados, paridade);		

		if(modelo.equals("ELGIN DP30-T"))
			return getPesoElginDp30T(porta, velocidade, bitDados, paridade);
		
		if(modelo.equals("SYSTEL PASSER"))
			return getPesoSystelPasser(porta, velocidade, bitDados, paridade);

		// Every other name, unknown ones included, reaches this shared path. If no model branch
		// below matches, the reply is parsed with the default layout at the end.
		if(!openPort){
			comPort = SerialPort.getCommPort(porta);
			comPort.setComPortTimeouts(0, 5000, 5000);
			// Stop bits are fixed at 1; speed, data bits and parity come from the text arguments
			// through the helpers above.
			comPort.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			openPort = comPort.openPort();
		}
		
		// The port is opened here on every fallback call, so this check also covers calls made
		// after a branch below has closed comPort.
		if (!comPort.openPort()) {
			JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
			return false;
		}		
		
		byte[] numero = null;
		int read = 0;

		// Buffer size caps how many bytes one read can return: 150 for URANO POP Z, 46 for URANO
		// UDC-CO, 8 for ELGIN DP3005 and 9 for every other model.
		if(modelo.equals("URANO POP Z"))
			numero = new byte[150];
		else if(modelo.equals("URANO UDC-CO"))
			numero = new byte[46];
		else if(modelo.equals("ELGIN DP3005"))
			numero = new byte[8];
		else
			numero = new byte[9];

		InputStream inputStream = null;
		// Makes up to 25 tries. Each try writes byte 5, closes that output stream, waits 400 ms
		// and reads once into numero. The loop stops after the first read that ends without
		// SerialPortTimeoutException; a timeout waits another 250 ms and tries again. If all 25
		// time out, read stays 0 after 25 × 650 ms = 16.25 s of sleeps plus the read timeouts, and
		// the check below rejects it.
		for (int i = 0; i < 25; i++) {
			OutputStream outputStream = null;
			outputStream = comPort.getOutputStream();
			outputStream.write(5);
			outputStream.flush();
			outputStream.close();
			Thread.sleep(400);

			try {
				inputStream = null;
				inputStream = comPort.getInputStream();
				read = inputStream.read(numero);
				inputStream.close();
				break;
			} catch (SerialPortTimeoutException e) {
				Thread.sleep(250);
			}
		}

		// A reply of 6 bytes or fewer is reported as an invalid configuration. This includes 0
		// after all retries time out and a negative count from the stream.
		if (read <= 6) {
			JOptionPane.showMessageDialog(null, "Configuração inválida, Read (" + read + ")"+"", "LC Balanças", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// FILIZOLA MF takes the six characters at 1 to 6 and parses them as written after
		// trimming, so a slice " 1.250" gives 1.25. Dots are removed only for the status
		// comparisons against six I, N or S letters or six blanks.
		if (modelo.equals("FILIZOLA MF")) {
			// Decodes the whole buffer, not just the bytes read. substring(1, 7) needs at least
			// seven characters.
			String pesoRet = new String(numero).substring(1, 7);
			
			if (pesoRet.replace(".", "").equals("IIIIII")) {
				JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			if (pesoRet.replace(".", "").equals("NNNNNN")) {
				JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			if (pesoRet.replace(".", "").equals("SSSSSS")) {
				JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			if (pesoRet.replace(".", "").equals("      ")) {
				JOptionPane.showMessageDialog(null, "Peso não capturado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			peso = Double.parseDouble(pesoRet.trim());
			return true;
		}

		// FILIZOLA CS takes the same six-character slice but with no dot, and a status needs only
		// its first five letters to match. A dot is inserted after the third character, so
		// "001250" becomes "001.250" and parses as 1.25.
		if (modelo.equals("FILIZOLA CS")) {
			String pesoRet = new String(numero).substring(1, 7);;
			
			if (pesoRet.startsWith("IIIII")) {
				JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			if (pesoRet.startsWith("NNNNN")) {
				JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			if (pesoRet.startsWith("SSSSS")) {
				JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			// trim also strips control characters, so a slice of blanks or zero bytes counts as
			// not captured.
			if (pesoRet.trim().isEmpty()) {
				JOptionPane.showMessageDialog(null, "Peso não capturado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			peso = Double.parseDouble(new StringBuffer(pesoRet).insert(3, ".").toString().trim());
			return true;
		}

		// URANO POP Z closes the port before parsing. Trimmed text under 6 characters is reported
		// as unstable. Otherwise nine characters are taken from the first "L:" and the "L:" is
		// removed, so "L:  1.250" leaves "  1.250", which parses as 1.25.
		if (modelo.equals("URANO POP Z")) {
			String pesoRet = new String(numero);
			comPort.closePort();
		
			if (pesoRet != null && pesoRet.trim().length() < 6) {
				JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}

			if (!pesoRet.contains("L:")) {
				JOptionPane.showMessageDialog(null, "Peso não capturado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}

			int indexOfInicio = pesoRet.indexOf("L:");
			// If "L:" starts within the last eight characters of the text, substring throws
			// StringIndexOutOfBoundsException, which propagates to the caller.
			pesoRet = pesoRet.substring(indexOfInicio, indexOfInicio + 9).replace("L:", "");
			
			peso = Double.parseDouble(new StringBuffer(pesoRet).toString().trim());
			return true;			
		}

		// URANO UDC-CO decodes only the bytes actually read and requires exactly 46 characters. A
		// blank at index 24 is reported as unstable and a "-" at index 31 as Prato aliviado.
		if (modelo.equals("URANO UDC-CO")) {
			String pesoRet = new String(numero, 0, read);

			if (pesoRet.length() != 46) {
				JOptionPane.showMessageDialog(null, "Peso não capturado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}

			if (pesoRet.substring(24, 25).equals(" ")) {
				JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}

			if (pesoRet.substring(31, 32).equals("-")) {
				JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}

			// A blank at 38 means the six digits at 32 to 37 are grams, for example "001250" /
			// 1000 gives 1.25. Otherwise a dot is inserted at 35 and the characters at 32 to 38
			// are trimmed and parsed.
			if (pesoRet.substring(38, 39).equals(" ")) {
				peso = Double.parseDouble(pesoRet.substring(32, 38)) / 1000;
			} else {
				// When index 38 is not blank and indices 32 to 38 read "0012500", the text becomes
				// "001.2500", which parses as 1.25.
				peso = Double.parseDouble(new StringBuffer(pesoRet).insert(35, ".").substring(32, 40).trim());
			}

			return true;
		}
		
		// ELGIN DP closes the port first, then trims the whole 9-byte buffer, which strips leading
		// and trailing control characters and unused zero bytes. The result is compared whole
		// against seven-letter status runs. A dot goes after the second character: "012500"
		// becomes "01.2500", which is 1.25.
		if (modelo.equals("ELGIN DP")) {
			String pesoRet = new String(numero).trim();
			comPort.closePort();
			
			if (pesoRet.equals("IIIIIII")) {
				JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}

			if (pesoRet.equals("NNNNNNN")) {
				JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}

			if (pesoRet.equals("SSSSSSS")) {
				JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}

			if (pesoRet.isEmpty()) {
				JOptionPane.showMessageDialog(null, "Peso não capturado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			
			peso = Double.parseDouble(new StringBuffer(pesoRet).insert(2, ".").toString());
			return true;
		}

		// Default layout for all remaining names, ELGIN DP3005 with its 8-byte buffer included. It
		// takes the five characters at 1 to 5, compares them whole against five-letter status runs
		// or five blanks, then inserts a dot after the second: "01250" becomes "01.250", parsed as
		// 1.25. Only the URANO POP Z and ELGIN DP branches close comPort; this path leaves it
		// open.
		String pesoRet = new String(numero).substring(1, 6);
		
		if (pesoRet.equals("IIIII")) {
			JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
			return false;
		}

		if (pesoRet.equals("NNNNN")) {
			JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
			return false;
		}

		if (pesoRet.equals("SSSSS")) {
			JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
			return false;
		}

		if (pesoRet.equals("     ")) {
			JOptionPane.showMessageDialog(null, "Peso não capturado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		
		peso = Double.parseDouble(new StringBuffer(pesoRet).insert(2, ".").toString().trim());
		return true;
	}

	/**
	 * Captura o peso da balança TOLEDO TI 200
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoTI200Toledo(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Opens its own port and sends nothing. It waits 1000 ms so data can arrive, then makes
		// one blocking read of up to 90 bytes with a 3000 ms read timeout.
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}

			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
			Thread.sleep(1000);

			byte[] buffer = new byte[90];
			int numBytesLidos = port.readBytes(buffer, buffer.length);
			// Only the numBytesLidos bytes actually read are decoded.
			String dadosRecebidos = new String(buffer, 0, numBytesLidos);
			// Splits the stream on "<p" and uses the first piece that is exactly 16 characters
			// long. If none matches, peso stays 0 and false is returned.
			String[] split = dadosRecebidos.split("<p");

			for (String s : split) {				
				// ini is the first blank in the piece. The slice runs from ini to index 13, and
				// its first seven characters get a dot before the sixth: "0001250" becomes
				// "00012.50", parsed as 12.5. A piece with no blank, or whose first blank is past
				// index 6, makes substring throw, and the catch rethrows it.
				int ini = s.indexOf(" ");
				if (s.length() == 16) {
					String substring = s.substring(ini, 13).substring(0, 7);
					peso = Double.parseDouble(new StringBuffer(substring).insert(5, ".").toString().trim());
					return true;
				}
			}
			
			port.closePort();
			
			JOptionPane.showMessageDialog(null, "Peso não capturado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
			return false;
		} catch (Exception ex) {
			// Rethrows as a plain Exception carrying only the message, so callers lose the
			// original exception type and stack trace.
			throw new Exception(ex.getMessage());
		} finally {
			// Closes the port on every exit, including the early returns, the success return
			// inside the loop and the rethrow.
			port.closePort();
		}
	}

	/**
	 * Captura o peso da balança FILIZOLA CS 15
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoFilizolaCs15(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Writes byte 5, waits 100 ms, then makes one blocking read of up to 20 bytes with a 3000
		// ms timeout. If the open fails, the dialog is shown and the finally block still calls
		// closePort.
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
	
			byte[] sendData = {0x05};
			port.writeBytes(sendData, 1);
			
			Thread.sleep(100);
	
			byte[] readBuffer = new byte[20];
			int numRead = port.readBytes(readBuffer, readBuffer.length);
	
			if (numRead <= 0) {
				JOptionPane.showMessageDialog(null, "Não foi possível capturar peso", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
	
			if (numRead > 0) {
				String response = new String(readBuffer, 0, numRead);
				// Keeps only letters, digits and spaces, so framing bytes and punctuation drop out
				// and the offsets below count from the first kept character.
				response = response.replaceAll("[^a-zA-Z0-9 ]", "");
	
				// A status is recognised only when the cleaned text is exactly 19 identical
				// letters. A shorter run falls through to the parse, which throws
				// NumberFormatException, and the catch rethrows it.
				if (response.equals("IIIIIIIIIIIIIIIIIII")) {
					JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("NNNNNNNNNNNNNNNNNNN")) {
					JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("SSSSSSSSSSSSSSSSSSS")) {
					JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				// Takes the first seven kept characters and inserts a dot after the third:
				// "0012500" becomes "001.2500", parsed as 1.25. Fewer than seven kept characters
				// make substring throw.
				peso = Double.parseDouble(new StringBuffer(response.substring(0, 7)).insert(3, ".").toString());
				return true;
			}
			
			port.closePort();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		} finally {
			port.closePort();
		}
		
		return false;
	}

	/**
	 * Captura o peso da balança UPX_WIND_D3
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoUPXWindD3(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Uses the same exchange and cleaning as getPesoFilizolaCs15, except that status runs must
		// be exactly 20 letters and the parsed text is trimmed.
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
	
			byte[] sendData = {0x05};
			port.writeBytes(sendData, 1);
			
			Thread.sleep(100);
	
			byte[] readBuffer = new byte[20];
			int numRead = port.readBytes(readBuffer, readBuffer.length);
	
			if (numRead <= 0) {
				JOptionPane.showMessageDialog(null, "Não foi possível capturar peso", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
	
			if (numRead > 0) {
				String response = new String(readBuffer, 0, numRead);
				response = response.replaceAll("[^a-zA-Z0-9 ]", "");
	
				if (response.equals("IIIIIIIIIIIIIIIIIIII")) {
					JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("NNNNNNNNNNNNNNNNNNNN")) {
					JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("SSSSSSSSSSSSSSSSSSSS")) {
					JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				// "0012500" becomes "001.2500", which is 1.25.
				peso = Double.parseDouble(new StringBuffer(response.substring(0, 7)).insert(3, ".").toString().trim());			
				return true;				
			}
			
			port.closePort();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		} finally {
			port.closePort();
		}
		
		return false;
	}

	/**
	 * Captura o peso da balança ELGIN-SA110
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoElginSa110(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Uses the same exchange but with a 9-byte read. After cleaning, status runs are exactly
		// five letters, and the first five characters get a dot after the second: "01250" becomes
		// "01.250", or 1.25.
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
	
			byte[] sendData = {0x05};
			port.writeBytes(sendData, 1);
			
			Thread.sleep(100);
	
			byte[] readBuffer = new byte[9];
			int numRead = port.readBytes(readBuffer, readBuffer.length);
	
			if (numRead <= 0) {
				JOptionPane.showMessageDialog(null, "Não foi possível capturar peso", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
	
			if (numRead > 0) {
				String response = new String(readBuffer, 0, numRead);
				response = response.replaceAll("[^a-zA-Z0-9 ]", "");
	
				if (response.equals("IIIII")) {
					JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("NNNNN")) {
					JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("SSSSS")) {
					JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				// A cleaned reply shorter than five characters makes substring throw
				// StringIndexOutOfBoundsException, which the catch rethrows as a plain Exception.
				peso = Double.parseDouble(new StringBuffer(response.substring(0, 5)).insert(2, ".").toString().trim());			
				return true;				
			}
			
			port.closePort();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		} finally {
			port.closePort();
		}
		
		return false;
	}

	/**
	 * Captura o peso da balança ELGIN-DP-30-T
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoElginDp30T(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Uses the same exchange and five-character parse as getPesoElginSa110, with one extra
		// cleaning step.
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
	
			byte[] sendData = {0x05};
			port.writeBytes(sendData, 1);
			
			Thread.sleep(100);
	
			byte[] readBuffer = new byte[9];
			int numRead = port.readBytes(readBuffer, readBuffer.length);
	
			if (numRead <= 0) {
				JOptionPane.showMessageDialog(null, "Não foi possível capturar peso", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
	
			if (numRead > 0) {
				String response = new String(readBuffer, 0, numRead);
				response = response.replaceAll("[^a-zA-Z0-9 ]", "");
				// Blanks become zeros before the status checks and the parse, so " 1250" turns
				// into "01250" and parses as 1.25.
				response = response.replace(" ", "0");
				
				if (response.equals("IIIII")) {
					JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("NNNNN")) {
					JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("SSSSS")) {
					JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				peso = Double.parseDouble(new StringBuffer(response.substring(0, 5)).insert(2, ".").toString().trim());			
				return true;				
			}
			
			port.closePort();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		} finally {
			port.closePort();
		}
		
		return false;
	}

	/**
	 * Captura o peso da balança PRIX-3-FIT
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoPrix3Fit(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Uses the same exchange, cleaning and five-character parse as getPesoElginSa110: "01250"
		// gives 1.25.
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
	
			byte[] sendData = {0x05};
			port.writeBytes(sendData, 1);
			
			Thread.sleep(100);
	
			byte[] readBuffer = new byte[9];
			int numRead = port.readBytes(readBuffer, readBuffer.length);
	
			if (numRead <= 0) {
				JOptionPane.showMessageDialog(null, "Não foi possível capturar peso", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
	
			if (numRead > 0) {
				String response = new String(readBuffer, 0, numRead);
				response = response.replaceAll("[^a-zA-Z0-9 ]", "");
	
				if (response.equals("IIIII")) {
					JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("NNNNN")) {
					JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("SSSSS")) {
					JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				peso = Double.parseDouble(new StringBuffer(response.substring(0, 5)).insert(2, ".").toString().trim());			
				return true;				
			}
			
			port.closePort();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		} finally {
			port.closePort();
		}
		
		return false;
	}	

	/**
	 * Captura o peso da balança URANO-POP-S
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoUranoPopS(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Uses the same exchange, cleaning and five-character parse as getPesoElginSa110. getPeso
		// also calls this method for the model name "TOLEDO".
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
	
			byte[] sendData = {0x05};
			port.writeBytes(sendData, 1);
			
			Thread.sleep(100);
	
			byte[] readBuffer = new byte[9];
			int numRead = port.readBytes(readBuffer, readBuffer.length);
	
			if (numRead <= 0) {
				JOptionPane.showMessageDialog(null, "Não foi possível capturar peso", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
	
			if (numRead > 0) {
				String response = new String(readBuffer, 0, numRead);
				response = response.replaceAll("[^a-zA-Z0-9 ]", "");
	
				if (response.equals("IIIII")) {
					JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("NNNNN")) {
					JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("SSSSS")) {
					JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				// A reply that cleans to fewer than five characters throws here and is rethrown by
				// the catch below.
				peso = Double.parseDouble(new StringBuffer(response.substring(0, 5)).insert(2, ".").toString().trim());			
				return true;				
			}
			
			port.closePort();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		} finally {
			port.closePort();
		}
		
		return false;
	}

	/**
	 * Captura o peso da balança TOLEDO
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoToledo(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Uses the same exchange, cleaning and five-character parse as getPesoElginSa110, with a
		// 9-byte read and a dot after the second character.
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
	
			byte[] sendData = {0x05};
			port.writeBytes(sendData, 1);
			
			Thread.sleep(100);
	
			byte[] readBuffer = new byte[9];
			int numRead = port.readBytes(readBuffer, readBuffer.length);
	
			if (numRead <= 0) {
				JOptionPane.showMessageDialog(null, "Não foi possível capturar peso", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
	
			if (numRead > 0) {
				String response = new String(readBuffer, 0, numRead);
				response = response.replaceAll("[^a-zA-Z0-9 ]", "");
	
				if (response.equals("IIIII")) {
					JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("NNNNN")) {
					JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("SSSSS")) {
					JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				// "01250" becomes "01.250", parsed as 1.25.
				peso = Double.parseDouble(new StringBuffer(response.substring(0, 5)).insert(2, ".").toString().trim());			
				return true;				
			}
			
			port.closePort();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		} finally {
			port.closePort();
		}
		
		return false;
	}	

	/**
	 * Captura o peso da balança SYSTEL PASSER
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean getPesoSystelPasser(String porta, String velocidade, String bitDados, String paridade) throws Exception {

		// Uses the same exchange, cleaning and five-character parse as getPesoElginSa110. The port
		// is closed by the finally block on every exit.
		SerialPort port = SerialPort.getCommPort(porta);
		
		try {			
			port.setComPortParameters(getVelocidade(velocidade), getBitDados(bitDados), 1, getParidade(paridade));
			
			if (!port.openPort()) {
				JOptionPane.showMessageDialog(null, "Não foi possível abrir porta (" + porta + ")", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		
			port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 3000, 0);
	
			byte[] sendData = {0x05};
			port.writeBytes(sendData, 1);
			
			Thread.sleep(100);
	
			byte[] readBuffer = new byte[9];
			int numRead = port.readBytes(readBuffer, readBuffer.length);
	
			if (numRead <= 0) {
				JOptionPane.showMessageDialog(null, "Não foi possível capturar peso", "LC Balanças", JOptionPane.ERROR_MESSAGE);
				return false;
			}
	
			if (numRead > 0) {
				String response = new String(readBuffer, 0, numRead);
				response = response.replaceAll("[^a-zA-Z0-9 ]", "");
	
				if (response.equals("IIIII")) {
					JOptionPane.showMessageDialog(null, "Peso instável", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("NNNNN")) {
					JOptionPane.showMessageDialog(null, "Prato aliviado", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				if (response.equals("SSSSS")) {
					JOptionPane.showMessageDialog(null, "Peso em sobrecarga", "LC Balanças", JOptionPane.WARNING_MESSAGE);
					return false;
				}
	
				// "01250" becomes "01.250", parsed as 1.25. Fewer than five kept characters make
				// substring throw, and the catch rethrows that.
				peso = Double.parseDouble(new StringBuffer(response.substring(0, 5)).insert(2, ".").toString().trim());			
				return true;				
			}
			
			port.closePort();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		} finally {
			port.closePort();
		}
		
		return false;
	}

		
}
