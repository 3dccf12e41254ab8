/*
 * Applies a medication price list to the produto table inside one transaction and then logs the
 * run through AtualizaDao. insertAtualizacao is the entry point: for each list entry it calls
 * inserirMedicamento or atualizarMedicamento, based on whether id_produto is zero and on the
 * caller's flags. atualizarMedicamento assembles its UPDATE from those flags, keeping a parameter
 * list in step with the placeholders. The remaining methods are read-only lookups on produto, by
 * barcode or medication code.
 */
package Atualiza;

import Conecxao.GenericDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

public class AtualizaMedArqLcDao extends GenericDAO {

	/**
	 * Used only to write the atualiza log row after the product changes have been committed.
	 */
	private AtualizaDao atualizaDao = new AtualizaDao();

	/**
	 * Splits a comma-separated list into trimmed items and strips one pair of surrounding single
	 * quotes, so "'3', 7" gives ["3", "7"]; an empty input yields a single empty item, and a lone
	 * quote of length 1 is kept as is.
	 */
	private static ArrayList<String> separarLista(String lista) {
		ArrayList<String> itens = new ArrayList<>();
		for (String item : lista.split(",")) {
			String valor = item.trim();
			if (valor.length() >= 2 && valor.startsWith("'") && valor.endsWith("'")) {
				valor = valor.substring(1, valor.length() - 1);
			}
			itens.add(valor);
		}
		return itens;
	}
	
	/**
	 * An entry with id_produto 0 is inserted only when inseriMedNovo is set, and any other entry
	 * is updated only when atualizaMed is set; an entry matching neither is skipped. Any exception
	 * rolls back, is rethrown with the rollback text in front, and auto-commit is restored in
	 * every case.
	 */
	public void insertAtualizacao(Atualiza_2 atualiza, ArrayList<AtualizaMedArqLc> listaMedicamentos,
			String categorias, boolean atualizaMed, boolean atualizaMedComReducao,
			boolean atualizaMedComAlteracao, boolean atualizaCustoMed, boolean inseriMedNovo, boolean atualizaRms, boolean atualizaNomeApresenataoPrincipioAtivo
			) throws Exception {
		
		Connection com = getConnection();
		// With auto-commit off, the loop's inserts and updates are committed or rolled back
		// together on this connection rather than one statement at a time.
		com.setAutoCommit(false);

		try {
			
			for (AtualizaMedArqLc arq : listaMedicamentos) {
							
				
				if (inseriMedNovo && arq.getId_produto() == 0) {
					inserirMedicamento(arq);
				} else if(atualizaMed && arq.getId_produto() != 0 ){
					atualizarMedicamento(arq, categorias, atualizaMedComReducao, atualizaMedComAlteracao, atualizaCustoMed, atualizaRms, atualizaNomeApresenataoPrincipioAtivo);
				}
			}

			com.commit();
			// The log row is written only after the commit succeeds, so a failure inside the loop
			// records no run.
			atualizaDao.inserirAtualiza(atualiza);
		} catch (Exception ex) {
			ex.printStackTrace();
			com.rollback();
			// The original message is appended directly after the fixed text, with no separator.
			throw new Exception("ROLLBACK ATIVADO, ESTA TRANSAÇÃO SERÁ DESFEITA" + ex.getMessage());
		} finally {
			com.setAutoCommit(true);
		}

	}

	/**
	 * Builds a new product from one list entry; most columns get fixed literals, and eighteen
	 * placeholders carry the entry's data.
	 */
	public void inserirMedicamento(AtualizaMedArqLc arqLc) throws Exception {
		PreparedStatement stmt = null;

		stmt = getConnection().prepareStatement("insert into produto (codigo, referencia, codigo_barras, nome, descricao, id_ixvino, "
				+ "id_categoria, id_ncm, id_cest, id_fabricante, id_fornecedor, id_unidade, id_unidadeembalagem, id_subcategoria, id_empresa, "
				+ "pode_desconto, pode_fracionado, pode_balanca, pode_lote, pode_comissao, pode_lerpeso, pode_atualizarncm, preco_compra, valor_compra, "
				+ "preco_custo, custo_medio, preco_venda, margem_lucro, desconto_max, preco_venda2, margem_lucro2, qtd_minimapv2, desconto_max2, "
				+ "preco_venda3, margem_lucro3, qtd_minimapv3, desconto_max3, preco_venda4, margem_lucro4, qtd_minimapv4, desconto_max4, "
				+ "preco_antigo, valor_frete, ipi, preco_promocao, data_promocaoinicial, data_promocaofinal, comissao, comissao_valor, fidelidade_pontos, "
				+ "estoque_minimo, estoque_max, estoque_tara, qtd_embalagem, qtd_diasvalidade, peso_bruto, peso_liquido, tipo_produto, origem_produto, "
				+ "ex_tipi, ativo, observacoes, foto, foto2, foto3, local, ref_cruzada1, ref_cruzada2, ref_cruzada3, ref_cruzada4, ref_cruzada5, ref_cruzada6, cod_ean, "
				+ "codigo_med, tipo_med, tabela_med, linha_med, ref_anvisa_med, portaria_med, rms_med, data_vigencia_med, edicao_calretix, comb_cprodanp, comb_descanp, "
				+ "med_classeterapeutica, med_unidademedida, med_usoprolongado, med_podeatualizar, med_precovendafpop, med_margemfpop, med_apresentacaofpop, datahora_cadastro,datahora_alteracao,zaltano_codigointerno,zaltano_produtonome) "
				+ "values(" + "'', " + "'', " + "?, " + "?, " + "?, " + "'1', "
				+ "?, " + "'1', " + "'1', " + "?, " + "'1', " + 
				"'1', " + "'0', " + "'1', " + "?, 'S', 'N', 'N', 'N', 'N', 'N', 'S', "
				+ "?, ?, ?, '0.000', " + "?, ?, '0.000', '0.000', '0.000', '0.000', '0.000', '0.000', '0.000', '0.000', '0.000', '0.000', "
				+ "'0.000', '0.000', '0.000', '0.000', '0.000', '0.000', '0.000', null, null, '0.000', '0.000', '0.000', '0.000', '0.000', '0.000', "
				+ "'1.000', '0', '0.000', '0.000', 'PRODUTO', '0', '', '1', '','','','','','','','','','','', null, "
				+ "?, " + "?, " + "?, " + "?, " + "null, "
				+ "'', " + "?, " + "?, " + "?, " + "'', " + "'', " + "'', " + "'', "
				+ "'', " + "'S', " + "'0.000', " + "'0.000', " + "'0.000', " + "now(), "
				+ "now(), "
				+ "'', "
				+ "''"
				+ ");");

		stmt.setString(1, arqLc.getCodigo_barras());
		// nome joins product and presentation with a single space, for example "A" and "B" give "A
		// B"; descricao gets the substance.
		stmt.setString(2, arqLc.getProduto() + " " + arqLc.getApresentacao());
		stmt.setString(3, arqLc.getSubstancia());
		stmt.setInt(4, arqLc.getId_categoria());
		stmt.setInt(5, arqLc.getId_fabricante());
		stmt.setInt(6, arqLc.getId_empresa());
		// The cost is bound three times, filling preco_compra, valor_compra and preco_custo, while
		// custo_medio stays a literal zero.
		stmt.setDouble(7, arqLc.getPreco_custo());
		stmt.setDouble(8, arqLc.getPreco_custo());
		stmt.setDouble(9, arqLc.getPreco_custo());
		stmt.setDouble(10, arqLc.getPreco_venda());
		stmt.setDouble(11, arqLc.getMargem_lucro());
		stmt.setString(12, arqLc.getCodigo());
		stmt.setString(13, arqLc.getLista());
		stmt.setString(14, arqLc.getRegime_preco());
		stmt.setString(15, arqLc.getCategoriaNome());
		stmt.setString(16, arqLc.getRegistro());
		stmt.setString(17, arqLc.getReferencia());
		stmt.setString(18, arqLc.getVersao());
		
		stmt.execute();
		stmt.close();
	}

	/**
	 * Prices and margins are concatenated straight into the SQL text, while text fields go through
	 * placeholders collected in parametros, whose order must match the order of ? in sql. The
	 * WHERE limits the change to one product id, to the listed categories and to rows with
	 * med_podeatualizar = 'S', so a call can affect zero rows without any error.
	 */
	public void atualizarMedicamento(AtualizaMedArqLc arqLc, String categoria, boolean atualizaMedComReducao,
			boolean atualizaMedComAlteracao, boolean atualizaCustoMed, boolean atualizaRms, boolean atualizaNomeApresenataoPrincipioAtivo) throws Exception {

		String sql = "update produto set ";
		ArrayList<Object> parametros = new ArrayList<>();

		// atualizar custo e margem
		if (atualizaCustoMed) {
			sql += "preco_compra = '" + arqLc.getPreco_custo() + "', ";
			sql += "preco_custo = '" + arqLc.getPreco_custo() + "', ";
			sql += "margem_lucro = " + arqLc.getMargem_lucro() + ", ";
		} else {
			// Without a cost update the margin comes from getMargem_lucroatual instead, so
			// margem_lucro is set on both paths.
			sql += "margem_lucro = " + arqLc.getMargem_lucroatual() + ", ";
		}
		
		// atualizar rms
		if (atualizaRms) {
			sql += "rms_med = ?, ";
			parametros.add(String.valueOf(arqLc.getRegistro()));
		} 
		
		// atualiza principio ativo e nome apresentação
		if(atualizaNomeApresenataoPrincipioAtivo) {			
			sql += "nome = ?, ";
			parametros.add(arqLc.getProduto() + " " + arqLc.getApresentacao());
			sql += "descricao = ?, ";
			parametros.add(String.valueOf(arqLc.getSubstancia()));
		}

		// MySQL applies SET assignments left to right, so the old price is copied before
		// preco_venda is assigned.
		sql += "preco_antigo = preco_venda, ";
		// atualiza preço de venda
		sql += "preco_venda = " + arqLc.getPreco_venda() + ", ";

		// These five fields are always updated and go through String.valueOf, so a null value is
		// stored as the text "null".
		sql += "tabela_med = ?, ";
		parametros.add(String.valueOf(arqLc.getRegime_preco()));
		sql += "tipo_med = ?, ";
		parametros.add(String.valueOf(arqLc.getLista()));
		sql += "data_vigencia_med = ?, ";
		parametros.add(String.valueOf(arqLc.getReferencia()));
		sql += "linha_med = ?, ";
		parametros.add(String.valueOf(arqLc.getCategoriaNome()));
		sql += "edicao_calretix = ?, ";
		parametros.add(String.valueOf(arqLc.getVersao()));
		sql += "datahora_alteracao = now() ";
		sql += "where ";
		sql += "id = '" + arqLc.getId_produto() + "' ";
		ArrayList<String> categorias = separarLista(categoria);
		// For example categoria "'1','4'" gives "id_categoria in (?, ?)"; its values are added
		// after all SET parameters because these placeholders follow them in the text.
		sql += "and id_categoria in (" + String.join(", ", Collections.nCopies(categorias.size(), "?")) + ") ";
		parametros.addAll(categorias);
		sql += "and med_podeatualizar = 'S' " ;
		if(!atualizaMedComReducao) {
			// The new price is written literally, so with 12.5 the clause reads "and 12.5 >=
			// preco_venda" and a product now priced at 13.0 is left unchanged.
			sql += "and " + arqLc.getPreco_venda() + " >= preco_venda ";
		}
		sql += " ;";

		PreparedStatement stmt = null;
		stmt = getConnection().prepareStatement(sql);

		// JDBC parameter indexes start at 1, hence i + 1.
		for (int i = 0; i < parametros.size(); i++) {
			stmt.setObject(i + 1, parametros.get(i));
		}

		stmt.execute();
		stmt.close();
	}

	/**
	 * Returns true when at least one active product matches either the medication code or the
	 * barcode; only the first row is checked.
	 */
	public boolean isExisteMedicamento(String codigoBarras, String cod_medicamento) throws Exception {
		PreparedStatement stmt = null;
		stmt = getConnection().prepareStatement(
				"select id from produto where ativo = '1' and (codigo_med = ? or codigo_barras = ?);");
		stmt.setString(1, cod_medicamento);
		stmt.setString(2, codigoBarras);
		ResultSet rs = stmt.executeQuery();

		boolean retorno;
		if (rs.next()) {

			retorno = true;
		} else {
			retorno = false;
		}
		rs.close();
		stmt.close();

		return retorno;
	}

	/**
	 * Maps barcode to product id for every product with a non-empty barcode; when two products
	 * share a barcode, the row read last overwrites the earlier id.
	 */
	public TreeMap<String, Integer> getMapaProdutos() throws Exception {

		TreeMap<String, Integer> mapa = new TreeMap<String, Integer>();

		PreparedStatement stmt = null;
		stmt = getConnection().prepareStatement("select id,codigo_barras from produto where codigo_barras <> '';");
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			mapa.put(rs.getString("codigo_barras"), rs.getInt("id"));
		}
		rs.close();
		stmt.close();

		return mapa;
	}
	
	/**
	 * Uses the same non-empty barcode filter as getMapaProdutos, keyed by id instead; getDouble
	 * reads a NULL preco_custo as 0.0.
	 */
	public TreeMap<Integer, Double> getMapaProdutosCusto() throws Exception{
		
		TreeMap<Integer, Double> mapa = new TreeMap<>();
		
		PreparedStatement stmt = null;
		stmt = getConnection().prepareStatement("select id,preco_custo from produto where codigo_barras <> '';");
		ResultSet rs = stmt.executeQuery();
		while(rs.next()) {
			mapa.put(rs.getInt("id"), rs.getDouble("preco_custo"));
		}
		rs.close();
		stmt.close();
		
		return mapa;
	}
	

}
