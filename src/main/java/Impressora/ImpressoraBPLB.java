/*
 * Sends commands to a label printer by opening its port or shared-printer path as a file and
 * writing one text line per command. iniciaImpressao opens the stream and writes the setup lines.
 * Each inseri method then appends one text, barcode or box line, and finalizaImpressao sends the
 * print line and closes the stream. The PrintStream is shared state, so iniciaImpressao must come
 * first, and after finalizaImpressao a new label needs iniciaImpressao again.
 */
package Impressora;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImpressoraBPLB {

	private String Porta = "";
	private FileOutputStream Impressora = null;
	private PrintStream ps = null;

	// aberto impressora com nome da porta
	public ImpressoraBPLB(String porta) {
		Porta = porta;
	}

	// inicia impressão confirgurando tamanho etc da etiqueta
	public void iniciaImpressao(String AlturaEtiqueta,
			String larguraImpressao, String alturaGAP) throws Exception {
		// Each call opens the port afresh, and the stream stays open until finalizaImpressao
		// closes it.
		Impressora = new FileOutputStream(Porta);
		ps = new PrintStream(Impressora);
		ps.println("N");
		ps.println("D9");
		ps.println("S3");
		ps.println("JF");
		ps.println("ZB");
		// Height and gap are joined by a comma, so 480 and 16 give the line Q480,16; the strings
		// are passed through unchecked.
		ps.println("Q" + AlturaEtiqueta + "," + alturaGAP);
		ps.println("q" + larguraImpressao);

	}

	// insere uma linha na etiqueta
	public void inseriLinha(String fonte01234, String cordenadaXXX,
			String cordenadaYYY, String texto) {
		
		// Builds a line such as A30,10,0,5,1,1,N,"CASA  TESTE " from x, y, font and text, with the
		// text placed inside double quotes unchanged.
		ps.println("A" + cordenadaXXX + "," + cordenadaYYY
				+ ",0," + fonte01234 + ",1,1,N,\"" + texto + "\"");
	}
	
	// insere uma linha na etiqueta
	public void inseriLinhaNegrita(String fonte01234, String cordenadaXXX,
			String cordenadaYYY, String texto) {
		
		// Same layout as inseriLinha except that the seventh field is R instead of N.
		ps.println("A" + cordenadaXXX + "," + cordenadaYYY
				+ ",0," + fonte01234 + ",1,1,R,\"" + texto + "\"");
	}


	// inseri um bacode na etiqueta
	public void inseriCodigoBarras(String cordenadaXXX, String cordenadaYYY,
			String texto) {
		// Bar width is fixed at 3 and height at 40; the five-argument overload lets the caller set
		// both.
		ps.println("B" + cordenadaXXX + "," + cordenadaYYY
				+ ",0,1,3,6,40,N,\"" + texto + "\"");
	}

	// inseri um bacode na etiqueta
	public void inseriCodigoBarras(String cordenadaXXX, String cordenadaYYY,
			String larguraBarras123456, String alturaBarrasNNN, String texto) {
		ps.println("B" + cordenadaXXX + "," + cordenadaYYY
				+ ",0,1," + larguraBarras123456 + ",6," + alturaBarrasNNN + ",N,\"" + texto + "\"");
	}

	// inseri um retângulo na etiqueta
	public void inseriRetangulo(String inicialCoordenadaX, String inicialCoordenadaY, String espessura, String finalcoordenadaX, String finalcoordenadaY) {
		ps.println("X" + inicialCoordenadaX + "," + inicialCoordenadaY + "," + espessura + "," + finalcoordenadaX + "," + finalcoordenadaY);
	}


	// finaliza a impressão imprimindo uma etiqueta
	public void finalizaImpressao() throws Exception {
		ps.println("P1");
		// Flushing before close makes sure every buffered line, including P1, reaches the port.
		ps.flush();
		ps.close();

	}

	
	public static void main(String[] args) {
		
		try {
			// compartilhar a impressora com o nome EL ou zebra
			ImpressoraBPLB impressora = new ImpressoraBPLB("\\\\127.0.0.1\\EL");
			// The label is 480 high and 800 wide with a gap of 16, and the three boxes below start
			// at x 30, 280 and 530.
			impressora.iniciaImpressao("480","800","16");
			impressora.inseriLinha("5", "30", "10", "CASA  TESTE ");
			impressora.inseriRetangulo("30", "75", "4", "275", "350");
			impressora.inseriRetangulo("280", "75", "4", "525", "350");
			impressora.inseriRetangulo("530", "75", "4", "775", "350");
			
			impressora.inseriLinhaNegrita("4", "43", "110", "01232");
			impressora.inseriLinha("5", "43", "170", "121,36");
			impressora.inseriLinha("4", "43", "240", "AVULSO");
			impressora.inseriLinha("5", "43", "275", "1 UN");
			
			impressora.finalizaImpressao();

			
			System.out.println("01234567890123456".length());
			System.out.println("012345678901234567890123".length());

		} catch (Exception ex) {
			Logger.getLogger(ImpressoraEPL.class.getName()).log(Level.SEVERE, null, ex);
		}
		
	}
}
