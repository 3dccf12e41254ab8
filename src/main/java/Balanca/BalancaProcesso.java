/*
 * Writes a product list into the plain-text import files of several scale models, one fixed-column
 * layout per method, in the folder given as local. In every exporter the code choice "CODIGO
 * INTERNO" means the product id is used, and any other value means the product's own code is used.
 * Each exporter overwrites its target file and returns the file name or names with the size of the
 * list. The private DecimalFormat helpers at the end build the numeric fields and strip a comma
 * separator.
 */
package Balanca;

import Produto.Produto_2;

import Util.Funcoes;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class BalancaProcesso {
	/**
	 * The nutritional layout is chosen for the whole list as soon as one product's nutritional
	 * record has a nonzero id; otherwise the TXITENS layout is written. Each branch deletes the
	 * other layout's files, so the folder keeps one set.
	 */
	public String toledo(String qulCodigo, ArrayList<Produto_2> lista, String local) throws Exception {
		boolean isNutricional = false;
		for (Produto_2 p : lista) {
			// Every product must carry a nutritional record here, or this throws
			// NullPointerException.
			if (p.getNutricional().getId() != 0) {
				isNutricional = true;
			}
		}

		String msg = "";
		String codigo = "";
		if (isNutricional) {
			// ITENSMGV.txt: one fixed-width line per product; TXITENS.txt is removed
			msg = "ITENSMGV.txt | INFNUTRI.txt";

			File txItens = new File(local + "/TXITENS.txt");
			if (txItens.exists()) {
				txItens.delete();
			}

			File dirItensMgv = new File(local + "/ITENSMGV.txt");
			FileWriter fileWriterMgv = new FileWriter(dirItensMgv, false);
			PrintWriter printWriterItensMgv = new PrintWriter(fileWriterMgv);
			for (Produto_2 p : lista) {
				String codDepart = Funcoes.formatoCodigo2(1.0);
				String tipoProduto = p.getPode_fracionado().equals("S") ? "0" : "1";
				// Integer.parseInt throws NumberFormatException for a non-numeric product code,
				// which aborts the export.
				codigo = qulCodigo.equals("CODIGO INTERNO") ? Funcoes.formatoCodigo6(p.getId())
						: Funcoes.formatoCodigo6(Integer.parseInt(p.getCodigo()));
				String preco = formato6casas(p.getPreco_venda());
				// An empty or non-numeric qtd_diasvalidade also throws here.
				String diasValid = Funcoes.formatoCodigo3(Integer.parseInt(p.getQtd_diasvalidade()));
				String nomeProd = Funcoes.algLeft(Funcoes.removerAcentos(p.getNome()), 49);
				String codInfoExtra = "000000";
				String codImagem = "0000";
				// Ties the item line to its INFNUTRI.txt line: a product with a nutritional id
				// reuses its own code, and the others carry zeros.
				String codInfoNutri = p.getId_nutricional() != 0 ? codigo : "000000";
				String impressaoDataValidade = "0";
				String impressaoDataEmbalagem = "0";
				String codFornecedor = "0000";
				String lote = "000000000000";
				String codEANEspecial = "00000000000";
				String versaoPreco = " ";
				String codSom = "0000";
				String codTara = "0000";
				String codFracionador = "0000";
				String codCampoExtra1 = "0000";
				String codCampoExtra2 = "0000";
				String codConservacao = "0000";
				String eanFornecedor = "000000000000";
				// Fields are joined with no separators, so each value's width fixes the column
				// positions, and a wider price or name shifts every later field.
				printWriterItensMgv.println(codDepart + tipoProduto + codigo + preco + diasValid + nomeProd
						+ codInfoExtra + codImagem + codInfoNutri + impressaoDataValidade + impressaoDataEmbalagem
						+ codFornecedor + lote + codEANEspecial + versaoPreco + codSom + codTara + codFracionador
						+ codCampoExtra1 + codCampoExtra2 + codConservacao + eanFornecedor);
			}
			printWriterItensMgv.close();

			// INFNUTRI.txt: one line per product that has nutritional information
			File dirInfoNutri = new File(local + "/INFNUTRI.txt");
			FileWriter fileWriterInfoNutri = new FileWriter(dirInfoNutri, false);
			PrintWriter printWriterInfoNutri = new PrintWriter(fileWriterInfoNutri);
			for (Produto_2 p : lista) {
				// Only products with a nutritional id get a line, while the returned count is the
				// size of the whole list.
				if (p.getId_nutricional() != 0) {
					String indicadorNutri = "N";
					codigo = qulCodigo.equals("CODIGO INTERNO") ? Funcoes.formatoCodigo6(p.getId())
							: Funcoes.formatoCodigo6(Integer.parseInt(p.getCodigo()));
					String reservado = "0";
					String quantidade = Funcoes.formatoCodigo3(p.getNutricional().getToledo_qtde());
					String unidadePorcao = p.getNutricional().getToledo_unidade_porcao();
					String medidaCaseiraInteira = Funcoes
							.formatoCodigo2(p.getNutricional().getToledo_med_caseira_inteira());
					String medidaCaseiraDecimal = p.getNutricional().getToledo_med_caseira_decimal();
					String medidaCaseiraUtilizada = p.getNutricional().getToledo_med_caseira_utilizada();
					String valorEnergetico = Funcoes
							.formatoCodigo4(p.getNutricional().getToledo_valor_energetico());
					
					// Each nutrient has its own width: with a comma locale, 45.3 g of carbohydrate
					// becomes "0453" and 120 mg of sodium becomes "01200".
					String carboidratos = formato4casas(p.getNutricional().getToledo_carboidratos());
					
					String proteinas = formato3casas(p.getNutricional().getToledo_proteinas());
					
					String gordurasTotais = formato3casas(p.getNutricional().getToledo_gorduras_totais());

					String gordurasSaturadas = formato3casas(p.getNutricional().getToledo_gorduras_saturadas());
					
					String gordurasTrans = formato3casas(p.getNutricional().getToledo_gorduras_trans());
					
					String fibraAlimentar = formato3casas(p.getNutricional().getToledo_fibra_alimentar());
					
					String sodio = formato5casas(p.getNutricional().getToledo_sodio());
					printWriterInfoNutri.println(indicadorNutri + codigo + reservado + quantidade + unidadePorcao
							+ medidaCaseiraInteira + medidaCaseiraDecimal + medidaCaseiraUtilizada + valorEnergetico
							+ carboidratos + proteinas + gordurasTotais + gordurasSaturadas + gordurasTrans
							+ fibraAlimentar + sodio);
				}
			}
			printWriterInfoNutri.close();
		} else {
			msg = "TXITENS.txt";
			File ItensMgv = new File(local + "/ITENSMGV.txt");
			if (ItensMgv.exists()) {
				ItensMgv.delete();
			}
			File InfoNutri = new File(local + "/INFNUTRI.txt");
			if (InfoNutri.exists()) {
				InfoNutri.delete();
			}
			
			File dir = new File(local + "/TXITENS.txt");
			FileWriter fileWriter = new FileWriter(dir, false);
			PrintWriter printWriter = new PrintWriter(fileWriter);
			for (Produto_2 p : lista) {
				String codDepart = Funcoes.formatoCodigo2(1.0);
				String etiqueta = Funcoes.formatoCodigo2(3.0);
				String tipoProduto = p.getPode_fracionado().equals("S") ? "0" : "1";
				codigo = qulCodigo.equals("CODIGO INTERNO") ? Funcoes.formatoCodigo6(p.getId())
						: Funcoes.formatoCodigo6(Integer.parseInt(p.getCodigo()));
				String preco = formato6casas(p.getPreco_venda());
				String diasValid = Funcoes.formatoCodigo3(Integer.parseInt(p.getQtd_diasvalidade()));
				// Unlike the nutritional layout, the name is written here with its accents kept.
				String nomeProd = Funcoes.algLeft(p.getNome(), 49);
				printWriter.println(codDepart + etiqueta + tipoProduto + codigo + preco + diasValid + nomeProd);
			}
			printWriter.close();

		}
		return msg + " (" + lista.size() + ")";
	}

	/**
	 * Writes RAMUSA_PRODUTOS.txt, with validity days fixed at "000". A non-internal code goes
	 * through algRight with width 5, and its spaces are then turned into zeros; the internal id
	 * still uses formatoCodigo6.
	 */
	public String ramuza(String qulCodigo, ArrayList<Produto_2> lista, String local) throws Exception {
		File dir = new File(local + "/RAMUSA_PRODUTOS.txt");
		FileWriter fileWriter = new FileWriter(dir, false);
		PrintWriter printWriter = new PrintWriter(fileWriter);
		for (Produto_2 p : lista) {
			String codigo = qulCodigo.equals("CODIGO INTERNO") ? Funcoes.formatoCodigo6(p.getId())
					: Funcoes.algRight(p.getCodigo(), 5).replace(" ", "0");
			String preco = formato6casas(p.getPreco_venda());
			String diasValid = "000";
			// Spaces are removed after algLeft is applied, so the written name can be shorter than
			// 23 characters.
			String nomeProd = Funcoes.removeEspacos(Funcoes.algLeft(p.getNome(), 23));
			String pode_fracionado = p.getPode_fracionado().equals("S") ? "0" : "1";

			// fixed prefix "0101", then 0 = sold by weight, 1 = by unit
			printWriter.println("0101" + pode_fracionado + codigo + preco + diasValid + nomeProd);
		}
		printWriter.close();

		return "RAMUSA_PRODUTOS.txt (" + lista.size() + ")";
	}

	/**
	 * Writes CADTXT.txt with each line holding the code, then P for products sold by weight or U
	 * for products sold by unit, then the accent-free name, the price from formato7casas and the
	 * validity days.
	 */
	public String filizola(String qulCodigo, ArrayList<Produto_2> lista, String local) throws Exception {
		File dir = new File(local + "/CADTXT.txt");
		FileWriter fileWriter = new FileWriter(dir, false);
		PrintWriter printWriter = new PrintWriter(fileWriter);
		for (Produto_2 p : lista) {
			String codigo = qulCodigo.equals("CODIGO INTERNO") ? Funcoes.formatoCodigo6(p.getId())
					: Funcoes.formatoCodigo6(Integer.parseInt(p.getCodigo()));
			String tipoProduto = p.getPode_fracionado().equals("S") ? "P" : "U";
			String produto = Funcoes.algLeft(Funcoes.removerAcentos(p.getNome()), 21);
			String preco = formato7casas(p.getPreco_venda());
			String diasValidade = Funcoes.formatoCodigo3(Integer.parseInt(p.getQtd_diasvalidade()));
			printWriter.println(codigo + tipoProduto + produto + preco + diasValidade);
		}
		printWriter.close();
		return "CADTXT.txt (" + lista.size() + ")";
	}

	/**
	 * Uses the same line layout as the non-nutritional branch of toledo, but writes only
	 * TXITENS.txt and deletes no other file.
	 */
	public String urano(String qulCodigo, ArrayList<Produto_2> lista, String local) throws Exception {
		String codigo;
		String msg = "TXITENS.txt";
		File dir = new File(local + "/TXITENS.txt");
		FileWriter fileWriter = new FileWriter(dir, false);
		PrintWriter printWriter = new PrintWriter(fileWriter);
		for (Produto_2 p : lista) {
			String codDepart = Funcoes.formatoCodigo2(1.0);
			String etiqueta = Funcoes.formatoCodigo2(3.0);
			String tipoProduto = p.getPode_fracionado().equals("S") ? "0" : "1";
			codigo = qulCodigo.equals("CODIGO INTERNO") ? Funcoes.formatoCodigo6(p.getId())
					: Funcoes.formatoCodigo6(Integer.parseInt(p.getCodigo()));
			String preco = formato6casas(p.getPreco_venda());
			String diasValid = Funcoes.formatoCodigo3(Integer.parseInt(p.getQtd_diasvalidade()));
			String nomeProd = Funcoes.algLeft(p.getNome(), 49);
			printWriter.println(codDepart + etiqueta + tipoProduto + codigo + preco + diasValid + nomeProd);
		}
		printWriter.close();
		return msg + " (" + lista.size() + ")";
	}

	
	/**
	 * DecimalFormat follows the default locale's symbols; with a comma separator, 3.2 gives "03,2"
	 * and then "032". The pattern sets only a minimum number of integer digits, so 123.4 gives
	 * "1234", one digit wider.
	 */
	private String formato3casas(double valor) {
		DecimalFormat df = new DecimalFormat("00.0");
		return df.format(valor).replace(",", "");
	}

	private String formato4casas(double valor) {
		DecimalFormat df = new DecimalFormat("000.0");
		return df.format(valor).replace(",", "");
	}
	
	private String formato5casas(double valor) {
		DecimalFormat df = new DecimalFormat("0000.0");
		return df.format(valor).replace(",", "");
	}
	/**
	 * With a comma locale, a price of 12.5 gives "0012,50" and then "001250". Prices of 10000 or
	 * more produce extra digits.
	 */
	private String formato6casas(double valor) {
		DecimalFormat df = new DecimalFormat("0000.00");
		return df.format(valor).replace(",", "");
	}

	private String formato7casas(double valor) {
		DecimalFormat df = new DecimalFormat("00000.00");
		return df.format(valor).replace(",", "");
	}

}
