package Impressora;

import Util.Funcoes;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImpressoraEPL {

	private String Porta = "";
	private FileOutputStream Impressora = null;
	private PrintStream ps = null;

	public ImpressoraEPL(String porta) {
		this.Porta = porta;
	}

	/**
	 * Metodo para iniciar conxão com a impressora
	 *
	 * @param AlturaEtiqueta
	 * @param largura
	 * @throws java.lang.Exception
	 */
	public void iniciaImpressao(String AlturaEtiqueta, String largura) throws Exception {
		// Porta is opened as a plain file, so it can be a device name or a shared printer path.
		// The stream stays open until finalizaImpressao closes it.
		Impressora = new FileOutputStream(Porta);
		ps = new PrintStream(Impressora);
		// Q takes the label height and q the width. N clears the image buffer, so it has to come
		// before any A or B line of the label.
		ps.println("Q" + AlturaEtiqueta + ",024");
		ps.println("q" + largura);
		ps.println("N");
	}

	/**
	 * Metodo quer aidciona texto rodado em 0
	 *
	 * @param fonte012345678
	 * @param cordenadaXXXX
	 * @param cordenadaYYYY
	 * @param texto
	 */
	public void inseriLinha(String fonte012345678, String cordenadaXXXX, String cordenadaYYYY, String texto) {
		// iniciaImpressao must run first, because ps is null until then. The text is written with
		// one space before it inside the quotes.
		ps.println("A" + cordenadaXXXX + "," + cordenadaYYYY + ",2," + fonte012345678 + ",1,1,N,\" " + texto + "\"");
	}

	/**
	 * Metodo quer aidciona texto rodado em 90
	 *
	 * @param fonte012345678
	 * @param cordenadaXXXX
	 * @param cordenadaYYYY
	 * @param texto
	 */
	public void inseriLinha2(String fonte012345678, String cordenadaXXXX, String cordenadaYYYY, String texto) {
		// This is the same command as inseriLinha except for R instead of N in the seventh field.
		// The rotation field stays 2 in both.
		ps.println("A" + cordenadaXXXX + "," + cordenadaYYYY + ",2," + fonte012345678 + ",1,1,R,\" " + texto + "\"");
	}

	/**
	 * Metodo que imprime codigo de barra
	 *
	 * @param cordenadaXXXX
	 * @param cordenadaYYYY
	 * @param texto
	 */
	public void inseriCodigoBarras(String cordenadaXXXX, String cordenadaYYYY, String texto) {
		// The bar height is fixed at 75 here. The overload below takes the height as a parameter.
		ps.println("B" + cordenadaXXXX + "," + cordenadaYYYY + ",2,1,2,7,75,N,\"" + texto + "\"");
	}

	/**
	 * Metodo que imprime codigo de barra
	 *
	 * @param cordenadaXXXX
	 * @param cordenadaYYYY
	 * @param alturaBarras
	 * @param texto
	 */
	public void inseriCodigoBarras(String cordenadaXXXX, String cordenadaYYYY, String alturaBarras, String texto) {
		ps.println("B" + cordenadaXXXX + "," + cordenadaYYYY + ",2,1,2,7," + alturaBarras + ",N,\"" + texto + "\"");
	}

	/**
	 * Metodo para finalizar impressao
	 *
	 * @throws java.lang.Exception
	 */
	public void finalizaImpressao() throws Exception {
		// P0 prints what was buffered, so it must be the last command. Closing ps also closes the
		// FileOutputStream, so the next label needs a new iniciaImpressao.
		ps.println("P0");
		ps.flush();
		ps.close();
	}

	public static void main(String[] args) {

		try {

			// This loop runs once, and each pass opens, fills and prints one label.
			for (int i = 0; i < 1; i++) {

				// *****************SETANDO TAMANHOS DE LINHA************************
				Funcoes.algLeft("LOJA EXEMPLO", 29);

				String prod = Funcoes.algLeft("PRODUTOPRODUTOPRODUTOPRODUTOPRODUTO", 45);

				String codigo_barras = Funcoes.algLeft("7896456123123", 15);

				String nome_preco = "VAREJO";

				String preco_venda = Funcoes.formatoReal(13.00);

				String linha2 = Funcoes.algLeft(" ", 15);

				String nome_preco2 = Funcoes.algLeft("ATACADO", 31);

				String unidade2 = "UND";

				String cifrao2 = "R$ ";

				String preco_venda2 = Funcoes.algLeft(Funcoes.formatoReal(9.99), 10);

				String total_preco2 = Funcoes.algLeft("R$ " + Funcoes.formatoReal(59.94), 20);

				String qtd_minima_preco2 = "COM 6 UN" + "     ";

				// ****************************************************************
				ImpressoraEPL impressoraEPL = new ImpressoraEPL("\\\\127.0.0.1\\elgin");
				// INICIA IMPRESSAO
				impressoraEPL.iniciaImpressao("240", "800");
				// primeira coluna******************************************************************************

				impressoraEPL.inseriLinha("4", "780", "200", prod);

				impressoraEPL.inseriLinha("2", "780", "165", nome_preco);

				impressoraEPL.inseriLinha("5", "795", "135", preco_venda);

				impressoraEPL.inseriLinha("3", "780", "60", codigo_barras);

				// segunda coluna**********************************************
				impressoraEPL.inseriLinha2("2", "500", "165", nome_preco2);

				impressoraEPL.inseriLinha2("4", "500", "147", unidade2);

				impressoraEPL.inseriLinha2("4", "500", "125", cifrao2);

				impressoraEPL.inseriLinha2("5", "454", "148", preco_venda2);

				impressoraEPL.inseriLinha2("2", "400", "99", linha2);

				impressoraEPL.inseriLinha2("2", "400", "82", linha2);

				impressoraEPL.inseriLinha2("2", "400", "69", linha2);

				impressoraEPL.inseriLinha2("4", "200", "148", total_preco2);

				impressoraEPL.inseriLinha2("3", "200", "123", qtd_minima_preco2);

				// FINALIZA IMPRESSAO
				impressoraEPL.finalizaImpressao();

			}

		} catch (Exception ex) {
			Logger.getLogger(ImpressoraEPL.class.getName()).log(Level.SEVERE, null, ex);
		}

	}

}
