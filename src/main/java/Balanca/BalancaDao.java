/*
 * Loads the active products flagged for scale use from the produto table and derives the next free
 * scale product code. Each product comes back with its nutritional record attached, ready for the
 * scale file exporters; the connection comes from GenericDAO.
 */
package Balanca;

import Conecxao.GenericDAO;

import Nutricional.NutricionalDao;

import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class BalancaDao extends GenericDAO {
	/**
	 * Used inside the result loop to load one nutritional record per product row.
	 */
	private NutricionalDao nutricionalDao = new NutricionalDao();

	public ArrayList<Produto_2> getListaProdutoBalanca(int id_empresa) throws Exception {
		ArrayList<Produto_2> listaProdutos = new ArrayList<Produto_2>();
		PreparedStatement stmt = this.getConnection().prepareStatement(
				"select id,codigo,nome,preco_venda,pode_fracionado,qtd_diasvalidade, id_nutricional from produto where ativo = '1' and pode_balanca = 'S' order by nome;");
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			Produto_2 produto = new Produto_2();
			produto.setId(rs.getInt("id"));
			produto.setCodigo(rs.getString("codigo"));
			produto.setNome(rs.getString("nome"));
			produto.setPreco_venda(rs.getDouble("preco_venda"));
			produto.setPode_fracionado(rs.getString("pode_fracionado"));
			produto.setQtd_diasvalidade(rs.getString("qtd_diasvalidade"));
			produto.setId_nutricional(rs.getInt("id_nutricional"));
			// getInt gives 0 when id_nutricional is NULL, so such products are looked up with id
			// 0.
			produto.setNutricional(nutricionalDao.getNutricional(produto.getId_nutricional()));
			listaProdutos.add(produto);
		}
		rs.close();
		stmt.close();
		return listaProdutos;
	}

	public String geraCodigoBalanca() throws Exception {
		String ret = "";
		PreparedStatement stmt = this.getConnection()
				.prepareStatement("SELECT max(codigo) FROM produto p where pode_balanca = 'S';");
		ResultSet rs = stmt.executeQuery();
		if (rs.next()) {
			// The aggregate query returns one row, and getInt gives 0 when no scale product
			// exists, so the first code is 1. Any digit setting other than 4 or 6 leaves an empty
			// string.
			if (CyroDor_2.getConfig().getBalanca_n_digitos_codigo() == 4) {
				ret = Funcoes.formatoCodigo4(rs.getInt(1) + 1);
			} else if (CyroDor_2.getConfig().getBalanca_n_digitos_codigo() == 6) {
				ret = Funcoes.formatoCodigo6(rs.getInt(1) + 1);
			}
		}
		rs.close();
		stmt.close();
		return ret;
	}
}
