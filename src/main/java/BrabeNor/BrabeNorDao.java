/*
 * Finds products by tax-related filters over produto joined with its ixvino group, and rewrites
 * tax fields of single products. The two list queries take the same filters and compare each with
 * LIKE, so a '%' argument matches anything, except the category, which becomes an IN list built by
 * separarLista. The two update methods build an UPDATE from flags, collecting placeholders and
 * values in matching order and then binding them with setObject.
 */
package BrabeNor;

import Conecxao.GenericDAO;

import IxviNo.IxviNo_2;

import Produto.Produto_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;

public class BrabeNorDao extends GenericDAO {

	/**
	 * For example "'2', '5'" gives ["2", "5"]; the number of items decides how many ? go into the
	 * category IN list.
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

	// listar produtos para a consulta
	public ArrayList<Integer> getListaProdutoId(String id_ixviNo, String id_fornecedor, String id_fabricante, String id_categoria, String id_subcategoria,
			String id_unidade, String id_ncm, String id_cest, String id_cst, String id_cfop, String ipi, String pis, String cofins) throws Exception {

		ArrayList<Integer> listaProdutos = new ArrayList<>();

		// An empty id_categoria still yields one empty item, so the IN list gets one placeholder.
		ArrayList<String> categorias = separarLista(id_categoria);

		PreparedStatement stmt = null;
		stmt = getConnection().prepareStatement("select p.id, p.nome from produto p \n" + "inner join ixvino gt on gt.id = p.id_ixvino \n" + "where "
				+ "p.id_unidade like ? " + "\nand p.id_ixvino like ? " + "\nand p.id_categoria in (" + String.join(", ", Collections.nCopies(categorias.size(), "?"))
				+ ") " + "\nand p.id_subcategoria like ? " + "\nand p.id_fabricante like ? " + "\nand p.id_fornecedor like ? "
				+ "\nand p.id_ncm like ? " + "\nand p.id_cest like ? " + "\nand gt.id_cst like ? "
				+ "\nand gt.id_cfop like ? " + "\nand gt.ipi_cst like ? " + "\nand gt.pis_saida like ? " + "\nand gt.cofins_saida like ? ;");

		// Bindings follow the order of ? in this query: unit, group, every category, then the
		// rest. getListaProduto binds in a different order, so the two sequences can't be swapped.
		int indice = 1;
		stmt.setString(indice++, id_unidade);
		stmt.setString(indice++, id_ixviNo);
		for (String categoria : categorias) {
			stmt.setString(indice++, categoria);
		}
		stmt.setString(indice++, id_subcategoria);
		stmt.setString(indice++, id_fabricante);
		stmt.setString(indice++, id_fornecedor);
		stmt.setString(indice++, id_ncm);
		stmt.setString(indice++, id_cest);
		stmt.setString(indice++, id_cst);
		stmt.setString(indice++, id_cfop);
		stmt.setString(indice++, ipi);
		stmt.setString(indice++, pis);
		stmt.setString(indice++, cofins);

		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			// Only the id of each row is kept.
			listaProdutos.add(rs.getInt("id"));
		}
		rs.close();
		stmt.close();

		return listaProdutos;
	}

	// listar produtos para a consulta
	public ArrayList<Produto_2> getListaProduto(String id_ixviNo, String id_fornecedor, String id_fabricante, String id_categoria, String id_subcategoria,
			String id_unidade, String id_ncm, String id_cest, String id_cst, String id_cfop, String ipi, String pis, String cofins) throws Exception {

		ArrayList<Produto_2> listaProdutos = new ArrayList<>();

		ArrayList<String> categorias = separarLista(id_categoria);

		PreparedStatement stmt = null;
		stmt = getConnection().prepareStatement("select p.id, p.codigo, p.nome, p.codigo_barras, p.referencia \n" + "from produto p "
				+ "\ninner join ixvino gt on p.id_ixvino = gt.id \n" + "where p.id_unidade like ? " + "\nand p.id_categoria in ("
				+ String.join(", ", Collections.nCopies(categorias.size(), "?")) + ") " + "\nand p.id_ixvino like ? " + "\nand p.id_subcategoria like ? "
				+ "\nand p.id_fabricante like ? " + "\nand p.id_fornecedor like ? " + "\nand p.id_ncm like ? "
				+ "\nand p.id_cest like ? " + "\nand gt.id_cst like ? " + "\nand gt.id_cfop like ? " + "\nand gt.ipi_cst like ? "
				+ "\nand gt.pis_saida like ? " + "\nand gt.cofins_saida like ? ;");

		// Here the categories come right after the unit and before the group id, matching this
		// query's placeholder order.
		int indice = 1;
		stmt.setString(indice++, id_unidade);
		for (String categoria : categorias) {
			stmt.setString(indice++, categoria);
		}
		stmt.setString(indice++, id_ixviNo);
		stmt.setString(indice++, id_subcategoria);
		stmt.setString(indice++, id_fabricante);
		stmt.setString(indice++, id_fornecedor);
		stmt.setString(indice++, id_ncm);
		stmt.setString(indice++, id_cest);
		stmt.setString(indice++, id_cst);
		stmt.setString(indice++, id_cfop);
		stmt.setString(indice++, ipi);
		stmt.setString(indice++, pis);
		stmt.setString(indice++, cofins);

		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			Produto_2 produto = new Produto_2();

			produto.setId(rs.getInt("id"));
			produto.setCodigo(rs.getString("codigo"));
			produto.setNome(rs.getString("nome"));
			produto.setCodigo_barras(rs.getString("codigo_barras"));
			produto.setReferencia(rs.getString("referencia"));

			listaProdutos.add(produto);
		}
		rs.close();
		stmt.close();

		return listaProdutos;
	}

	// atualiza tributação dos produtos
	public void atualizaTributacaoProdutos(int id_produto, boolean atualizaOrigem, boolean atualizaNcm, boolean atualizaCest, String setOrigem, String setId_ncm,
			String setId_cest) throws Exception {

		// Each set flag adds one "column = ?" item, and the items are joined with commas. For
		// example, origem and CEST set gives "UPDATE produto SET origem_produto = ?, id_cest = ?
		// WHERE id = ?" with values [setOrigem, setId_cest, id_produto].
		StringBuilder sql = new StringBuilder("UPDATE produto SET ");

		ArrayList<String> updates = new ArrayList<>();
		ArrayList<Object> parametros = new ArrayList<>();

		if (atualizaOrigem) {
			updates.add("origem_produto = ?");
			parametros.add(setOrigem);
		}

		if (atualizaNcm) {
			updates.add("id_ncm = ?");
			parametros.add(setId_ncm);
		}

		if (atualizaCest) {
			updates.add("id_cest = ?");
			parametros.add(setId_cest);
		}

		sql.append(String.join(", ", updates));
		sql.append(" WHERE id = ?");
		// The id goes last because the WHERE placeholder follows every SET placeholder.
		parametros.add(id_produto);

		PreparedStatement stmtUpdate = getConnection().prepareStatement(sql.toString());

		for (int i = 0; i < parametros.size(); i++) {
			stmtUpdate.setObject(i + 1, parametros.get(i));
		}

		stmtUpdate.executeUpdate();
		stmtUpdate.close();
	}

	// atualiza todas as tributações por grupo
	public void atualizaIxviNo(IxviNo_2 setIxviNo, int id_produto, boolean isAplicarNCMGrupo, boolean isAplicarCESTGrupo) throws Exception {

		ArrayList<Object> parametros = new ArrayList<>();

		String sql = "UPDATE produto SET id_ixvino = ?, ";
		parametros.add(setIxviNo.getId());

		if (isAplicarNCMGrupo) {

			sql += "id_ncm = ?, ";
			parametros.add(setIxviNo.getId_ncm());
		}
		if (isAplicarCESTGrupo) {

			sql += "id_cest = ?, ";
			parametros.add(setIxviNo.getId_cest());
		}

		// origem_produto is always the last SET item and has no trailing comma, which is why each
		// optional item above ends in ", ".
		sql += "origem_produto = ? " + "WHERE id = ?;";
		parametros.add(setIxviNo.getOrigem());
		parametros.add(id_produto);

		PreparedStatement stmtUpdate = getConnection().prepareStatement(sql);

		for (int i = 0; i < parametros.size(); i++) {
			stmtUpdate.setObject(i + 1, parametros.get(i));
		}

		stmtUpdate.executeUpdate();
		stmtUpdate.close();
	}

}
