package Etiqueta;

import Conecxao.GenericDAO;
import Impressora.ImpressoraPPLA2;

import Util.Funcoes;
import java.util.ArrayList;

/**
 * Each method turns a list of labels into PPLA print jobs for one label stock size. Several labels
 * sit side by side across the media and go out in a single job, one job per row.
 */
public class EtiquetaImpressao extends GenericDAO {

	private String porta;

	/**
	 * Two labels per row. An even count opens a new job and prints in the left column. An odd
	 * count fills the right column and closes the job, so every pair of labels shares one job.
	 */
	public void argoxPPLA40X55mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int cot = 0;
		// True while a job is open holding only a left-column label. Used after the loop to close
		// a row whose right column stayed empty.
		boolean x = false;
		for (EtiquetaTemp e : lista) {
			// Each entry is repeated getQtdEtiqueta() times. Zero or a negative quantity prints
			// nothing for that entry.
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 16);

				// The name is padded or cut to a fixed width and then cut into 20-character
				// pieces, one per printed line. The slicing depends on the width algLeft returns.
				String prod = Funcoes.algLeft(e.getProduto().getNome(), 99);
				String prodLinha1 = prod.substring(0, 20);
				String prodLinha2 = prod.substring(20, 40);
				String prodLinha3 = prod.substring(40, 60);
				String prodLinha4 = prod.substring(60, 80);
				String prodLinha5 = prod.substring(80, 100);

				// The product must have a non-null fabricante here, or building the label fails
				// before anything is sent for it.
				String fabricante = Funcoes.algLeft("FAB.:" + e.getProduto().getFabricante().getNome(), 20);
				String codigo = Funcoes.algLeft("COD.:" + e.getProduto().getCodigo(), 20);
				String referencia = Funcoes.algLeft("REF.:" + e.getProduto().getReferencia(), 20);
				String codigo_barras = Funcoes.algLeft("BAR.:" + e.getProduto().getCodigo_barras(), 20);
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 16);
				String id = e.getCodigo();

				// cot counts every label printed across all entries, not per entry. The column
				// choice therefore carries on from one product to the next.
				if (cot % 2 == 0) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("3", "0190", "0010", empresa);
					impressoraPPLA.inseriLinha("2", "0170", "0015", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0160", "0015", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0150", "0015", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0140", "0015", prodLinha4);
					impressoraPPLA.inseriLinha("2", "0130", "0015", prodLinha5);
					impressoraPPLA.inseriLinha("2", "0120", "0015", fabricante);
					impressoraPPLA.inseriLinha("2", "0110", "0015", codigo);
					impressoraPPLA.inseriLinha("2", "0100", "0015", referencia);
					impressoraPPLA.inseriLinha("2", "0090", "0015", codigo_barras);
					impressoraPPLA.inseriLinha("3", "0073", "0010", preco_venda);
					impressoraPPLA.inseriCodigoBarras("030", "0030", "0020", id);
					x = true;
				} else {
					// Same layout as the left column, shifted right by the column offset. Row
					// positions must stay equal to the left side so both labels line up.
					impressoraPPLA.inseriLinha("3", "0190", "0165", empresa);
					impressoraPPLA.inseriLinha("2", "0170", "0170", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0160", "0170", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0150", "0170", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0140", "0170", prodLinha4);
					impressoraPPLA.inseriLinha("2", "0130", "0170", prodLinha5);
					impressoraPPLA.inseriLinha("2", "0120", "0170", fabricante);
					impressoraPPLA.inseriLinha("2", "0110", "0170", codigo);
					impressoraPPLA.inseriLinha("2", "0100", "0170", referencia);
					impressoraPPLA.inseriLinha("2", "0090", "0170", codigo_barras);
					impressoraPPLA.inseriLinha("3", "0073", "0165", preco_venda);
					impressoraPPLA.inseriCodigoBarras("030", "0030", "0175", id);
					impressoraPPLA.finalizaImpressao();
					x = false;
				}
				cot++;
			}
		}
		// An odd total leaves the last job open with only the left label, so it is closed here.
		if (x) {
			impressoraPPLA.finalizaImpressao();
			x = false;
		}
		// An empty start/finish pair is always sent last, even when the list is empty or all jobs
		// are already closed.
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	public void argoxPPLA25X40mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int cot = 0;
		boolean x = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {

				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 16);

				// 46 characters split into two lines of 23. For example, a 30-character name fills
				// line 1 and puts 7 characters plus padding on line 2.
				String prod = Funcoes.algLeft(e.getProduto().getNome(), 46);
				String prodLinha1 = prod.substring(0, 23);
				String prodLinha2 = prod.substring(23, 46);

				String id = e.getCodigo();
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 16);

				if (cot % 2 == 0) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("3", "0080", "0005", empresa);
					impressoraPPLA.inseriLinha("2", "0069", "0005", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0058", "0005", prodLinha2);
					impressoraPPLA.inseriLinha("3", "0038", "0005", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0005", id);
					x = true;
				} else {
					impressoraPPLA.inseriLinha("3", "0080", "0175", empresa);
					impressoraPPLA.inseriLinha("2", "0069", "0175", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0058", "0175", prodLinha2);
					impressoraPPLA.inseriLinha("3", "0038", "0175", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0175", id);
					impressoraPPLA.finalizaImpressao();
					x = false;
				}
				cot++;
			}
		}
		if (x) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	/**
	 * Three labels per row. etiqueta cycles 1, 2, 3. Column 1 opens the job, and reaching 4 closes
	 * it and resets the cycle to 1.
	 */
	public void argoxPPLA55X33mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int etiqueta = 1;
		// True after columns 1 or 2, false after column 3. After the loop it tells whether a row
		// of one or two labels still needs closing.
		boolean controle = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 15);

				// 57 characters split into three lines of 19.
				String prod = Funcoes.algLeft(e.getProduto().getNome(), 57);
				String prodLinha1 = prod.substring(0, 19);
				String prodLinha2 = prod.substring(19, 38);
				String prodLinha3 = prod.substring(38, 57);

				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 20);
				String id = e.getCodigo();
				String referencia = Funcoes.centralizarTexto("REF: " + e.getProduto().getReferencia(), 20);

				if (etiqueta == 1) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("3", "0175", "0010", empresa);
					impressoraPPLA.inseriLinha("2", "0162", "0010", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0152", "0010", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0142", "0010", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0131", "0010", referencia);
					impressoraPPLA.inseriCodigoBarras("030", "0083", "0010", id);
					// Each label also carries a second, smaller block lower down, with the
					// company, price, first name line and a shorter bar code. Both blocks repeat
					// the same data.
					impressoraPPLA.inseriLinha("2", "0062", "0010", empresa);
					impressoraPPLA.inseriLinha("2", "0050", "0010", preco_venda);
					impressoraPPLA.inseriLinha("2", "0040", "0010", prodLinha1);
					impressoraPPLA.inseriCodigoBarras("021", "0010", "0010", id);
					impressoraPPLA.inseriLinha("1", "0004", "0010", "  *EXEMPLO TECNOLOGIA*");
					controle = true;
				} else if (etiqueta == 2) {
					impressoraPPLA.inseriLinha("3", "0175", "0153", empresa);
					impressoraPPLA.inseriLinha("2", "0162", "0153", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0152", "0153", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0142", "0153", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0131", "0153", referencia);
					impressoraPPLA.inseriCodigoBarras("030", "0083", "0153", id);
					impressoraPPLA.inseriLinha("2", "0062", "0153", empresa);
					impressoraPPLA.inseriLinha("2", "0050", "0153", preco_venda);
					impressoraPPLA.inseriLinha("2", "0040", "0153", prodLinha1);
					impressoraPPLA.inseriCodigoBarras("021", "0010", "0153", id);
					impressoraPPLA.inseriLinha("1", "0004", "0150", "  *EXEMPLO TECNOLOGIA*");
					controle = true;
				} else if (etiqueta == 3) {
					impressoraPPLA.inseriLinha("3", "0175", "0294", empresa);
					impressoraPPLA.inseriLinha("2", "0162", "0294", prodLinha1);
					impressoraPPLA.inseriLinha("2", "0152", "0294", prodLinha2);
					impressoraPPLA.inseriLinha("2", "0142", "0294", prodLinha3);
					impressoraPPLA.inseriLinha("2", "0131", "0294", referencia);
					impressoraPPLA.inseriCodigoBarras("030", "0083", "0294", id);
					impressoraPPLA.inseriLinha("2", "0062", "0294", empresa);
					impressoraPPLA.inseriLinha("2", "0050", "0294", preco_venda);
					impressoraPPLA.inseriLinha("2", "0040", "0294", prodLinha1);
					impressoraPPLA.inseriCodigoBarras("021", "0010", "0294", id);
					impressoraPPLA.inseriLinha("1", "0004", "0292", "  *EXEMPLO TECNOLOGIA*");
					controle = false;
				}

				// The counter is advanced before the check below. Closing on 4 rather than on 3
				// keeps the close after the third column's fields have been added.
				etiqueta++;

				if (etiqueta == 4) {
					etiqueta = 1;
					impressoraPPLA.finalizaImpressao();
				}
			}
		}
		if (controle) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	/**
	 * Two columns, with x2 picking the side. True means the next label starts a new job on the
	 * left, and false means it goes right and closes the job.
	 */
	public void argoxPPLA40X17mm2Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		boolean x = false;
		// Starts true, so the first label always opens a job.
		boolean x2 = true;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 23);
				String prodLinha1 = Funcoes.centralizarTexto(e.getProduto().getNome(), 28);
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 28);
				String id = e.getCodigo();

				if (x2) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("2", "0050", "0009", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0011", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0011", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0021", id);
					impressoraPPLA.inseriLinha("1", "0005", "0010", "ET");
					x = true;
					x2 = false;
				} else {
					impressoraPPLA.inseriLinha("2", "0050", "0175", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0178", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0178", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0188", id);
					impressoraPPLA.inseriLinha("1", "0005", "0180", "ET");
					impressoraPPLA.finalizaImpressao();
					x = false;
					x2 = true;
				}
			}
		}
		if (x) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	public void argoxPPLA34X23mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int etiqueta = 1;
		boolean controle = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 19);
				String prod = Funcoes.centralizarTexto(e.getProduto().getNome(), 25);
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 17);
				// The manufacturer name is cut to 7 characters and appended to the 15-character
				// bar code text, making one 22-character line.
				String referencia = Funcoes.algLeft(e.getProduto().getFabricante().getNome(), 7);
				String codigo_barras = Funcoes.algLeft(e.getProduto().getCodigo_barras(), 15);
				String id = e.getCodigo();

				if (etiqueta == 1) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("2", "0070", "0015", empresa);
					impressoraPPLA.inseriLinha("1", "0060", "0015", prod);
					impressoraPPLA.inseriLinha("1", "0050", "0015", codigo_barras + referencia);
					impressoraPPLA.inseriLinha("2", "0038", "0015", preco_venda);
					// The bar code's horizontal position differs from the text column here (0006
					// against 0015, 0148 against 0157). Changing one column's offset needs both
					// values moved.
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0006", id);
					controle = true;
				} else if (etiqueta == 2) {
					impressoraPPLA.inseriLinha("2", "0070", "0157", empresa);
					impressoraPPLA.inseriLinha("1", "0060", "0157", prod);
					impressoraPPLA.inseriLinha("1", "0050", "0157", codigo_barras + referencia);
					impressoraPPLA.inseriLinha("2", "0038", "0157", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0148", id);
					controle = true;
				} else if (etiqueta == 3) {
					impressoraPPLA.inseriLinha("2", "0070", "0300", empresa);
					impressoraPPLA.inseriLinha("1", "0060", "0300", prod);
					impressoraPPLA.inseriLinha("1", "0050", "0300", codigo_barras + referencia);
					impressoraPPLA.inseriLinha("2", "0038", "0300", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0005", "0291", id);
					controle = false;
				}

				etiqueta++;

				if (etiqueta == 4) {
					etiqueta = 1;
					impressoraPPLA.finalizaImpressao();
				}
			}
		}
		if (controle) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}

	/**
	 * One label per row. Each label is its own complete job, so no open-job flag is kept and no
	 * trailing empty job is sent.
	 */
	public void argoxPPLA100X75mm1Coluna(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 37);

				// 100 characters split into two lines of 50.
				String prod = Funcoes.algLeft(e.getProduto().getNome(), 100);
				String prodLinha1 = prod.substring(0, 50);
				String prodLinha2 = prod.substring(50, 100);

				String id = Funcoes.algLeft("INT:" + e.getProduto().getId(), 10);
				String codigo = Funcoes.algLeft("COD:" + e.getProduto().getCodigo(), 17);
				String ref = Funcoes.algLeft("REF:" + e.getProduto().getReferencia(), 18);
				String codigo_barras = Funcoes.algLeft("BAR:" + e.getProduto().getCodigo_barras(), 17);
				String fabricante = Funcoes.algLeft("FAB:" + e.getProduto().getFabricante().getNome(), 29);

				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 21);

				impressoraPPLA.iniciaImpressao();
				impressoraPPLA.inseriLinha("4", "0260", "0010", empresa);
				impressoraPPLA.inseriLinha("3", "0230", "0010", prodLinha1);
				impressoraPPLA.inseriLinha("3", "0210", "0010", prodLinha2);
				impressoraPPLA.inseriLinha("6", "0160", "0010", preco_venda);
				// Three fixed-width fields, 17 + 18 + 10, are joined into one printed line.
				// Widening one pushes the next field along.
				impressoraPPLA.inseriLinha("3", "0120", "0010", codigo + ref + id);
				impressoraPPLA.inseriLinha("3", "0100", "0010", codigo_barras + fabricante);
				// This bar code call takes an extra argument compared to the other layouts.
				impressoraPPLA.inseriCodigoBarras("045", "3", "0040", "0100", e.getCodigo());
				impressoraPPLA.inseriLinha("2", "0015", "0010", "           Desenvolvido por Exemplo Tecnologia");
				impressoraPPLA.finalizaImpressao();
			}
		}
	}

	/**
	 * Three columns, following the same 1..3 cycle and closing rule as the 55x33 layout.
	 */
	public void argoxPPLA35X17mm3Colunas(ArrayList<EtiquetaTemp> lista) throws Exception {
		ImpressoraPPLA2 impressoraPPLA = new ImpressoraPPLA2(porta);
		int etiqueta = 1;
		boolean controle = false;
		for (EtiquetaTemp e : lista) {
			for (int i = 0; i < e.getQtdEtiqueta(); i++) {
				String empresa = Funcoes.centralizarTexto(e.getEmpresa().getFantasia(), 19);
				String prodLinha1 = Funcoes.centralizarTexto(e.getProduto().getNome(), 25);
				String preco_venda = Funcoes.centralizarTexto("R$ " + Funcoes.formatoReal(e.getPreco1()), 28);
				String id = e.getCodigo();

				if (etiqueta == 1) {
					impressoraPPLA.iniciaImpressao();
					impressoraPPLA.inseriLinha("2", "0050", "0017", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0017", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0017", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0004", "0017", id);
					impressoraPPLA.inseriLinha("1", "0005", "0017", "ET");
					controle = true;

				} else if (etiqueta == 2) {
					// Impressão da 2° Coluna
					impressoraPPLA.inseriLinha("2", "0050", "0155", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0155", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0155", preco_venda);
					// The bar code again starts a few units left of its column text (0152 against
					// 0155). The same shift appears in the third column.
					impressoraPPLA.inseriCodigoBarras("020", "0004", "0152", id);
					impressoraPPLA.inseriLinha("1", "0005", "0155", "ET");
					controle = true;

				} else if (etiqueta == 3) {
					// Impressão do 3° Coluna
					impressoraPPLA.inseriLinha("2", "0050", "0295", empresa);
					impressoraPPLA.inseriLinha("1", "0042", "0295", prodLinha1);
					impressoraPPLA.inseriLinha("1", "0035", "0295", preco_venda);
					impressoraPPLA.inseriCodigoBarras("020", "0004", "0292", id);
					impressoraPPLA.inseriLinha("1", "0005", "0295", "ET");
					controle = false;
				}

				etiqueta++;

				if (etiqueta == 4) {
					etiqueta = 1;
					impressoraPPLA.finalizaImpressao();
				}
			}
		}
		if (controle) {
			impressoraPPLA.finalizaImpressao();
		}
		impressoraPPLA.iniciaImpressao();
		impressoraPPLA.finalizaImpressao();
	}
}
