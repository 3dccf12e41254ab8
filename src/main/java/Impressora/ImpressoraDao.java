/*
 * Reads and writes printer records and their product links in the impressora and grupoimpressao
 * tables, using the connection from GenericDAO. Printer rows are mapped to Impressora_2 with the
 * same six fields in every query. Link rows are mapped to GrupoImpressao together with product and
 * category names. Each method prepares, runs and closes its own statement. A printer counts as
 * active when its ativo column holds '1', the value two of the queries filter on.
 */
package Impressora;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ImpressoraDao extends GenericDAO {

	/**
	 * The id column is not supplied, and the passed object is not updated with any id after the
	 * insert.
	 */
	public void inseriImpressora (Impressora_2 impressora) throws Exception{
		PreparedStatement stmt = 
				super.getConnection().prepareStatement("insert into impressora (descricao,tipo,porta,modelo,ativo) values (" +
						" ?" +
						", ?" +
						", ?" +
						", ?" +
						", ?" +
						");");
			
				stmt.setString(1, impressora.getDescricao());
				stmt.setString(2, impressora.getTipo());
				stmt.setString(3,  impressora.getPorta());
				stmt.setString(4, impressora.getModelo());
				stmt.setString(5, impressora.getAtivo());
				stmt.execute();
				stmt.close();		
	}
	
	/**
	 * The sixth parameter selects the row by id; if no row matches, nothing changes and no error
	 * is raised.
	 */
	public void alterarImpressora (Impressora_2 impressora) throws Exception{
		PreparedStatement stmt = 
				super.getConnection().prepareStatement("update impressora set descricao = ?," +
						"tipo = ?," +
						"porta = ?," +
						"modelo = ?," +
						"ativo = ? where id = ?;");
			
				stmt.setString(1, impressora.getDescricao());
				stmt.setString(2, impressora.getTipo());
				stmt.setString(3,  impressora.getPorta());
				stmt.setString(4, impressora.getModelo());
				stmt.setString(5, impressora.getAtivo());
				stmt.setInt(6, impressora.getId());
				stmt.execute();
				stmt.close();	
	}
	
	/**
	 * Finds an active printer linked to the product. Each row replaces the previous object, so
	 * with several matches the last row read wins, and with none the method returns a new empty
	 * Impressora_2 rather than null.
	 */
	public Impressora_2 getImpressoraProd(int id_produto) throws Exception {

		Impressora_2 impressora = new Impressora_2();
		PreparedStatement stmt = super.getConnection().prepareStatement(
				"select * from impressora i inner join grupoimpressao g on i.id = g.id_impressora where g.id_produto = '" + id_produto + "' and i.ativo = '1' ;");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			impressora = new Impressora_2();
			impressora.setId(rs.getInt("id"));
			impressora.setModelo(rs.getString("modelo"));
			impressora.setDescricao(rs.getString("descricao"));
			impressora.setPorta(rs.getString("porta"));
			impressora.setAtivo(rs.getString("ativo"));
			impressora.setTipo(rs.getString("tipo"));
		}
		rs.close();
		stmt.close();
		return impressora;
	}
	
	/**
	 * Returns every printer whatever its ativo value, or an empty list when the table has no rows.
	 */
	public ArrayList<Impressora_2> getListaImpressoras() throws Exception {
		ArrayList<Impressora_2> lista = new ArrayList<Impressora_2>();
		PreparedStatement stmt = super.getConnection().prepareStatement(
				"select * from impressora");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			Impressora_2 impressora = new Impressora_2();
			impressora.setId(rs.getInt("id"));
			impressora.setModelo(rs.getString("modelo"));
			impressora.setDescricao(rs.getString("descricao"));
			impressora.setPorta(rs.getString("porta"));
			impressora.setAtivo(rs.getString("ativo"));
			impressora.setTipo(rs.getString("tipo"));
			lista.add(impressora);
		}
		rs.close();
		stmt.close();
		return lista;
	}
	
	/**
	 * busca todas as impressoras ativas
	 */
	public ArrayList<Impressora_2> getListaImpressorasAtivas() throws Exception {
		ArrayList<Impressora_2> impressoras = new ArrayList<Impressora_2>();
		PreparedStatement stmt = super.getConnection().prepareStatement(
				"select * from impressora where ativo = '1';");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			Impressora_2 impressora = new Impressora_2();
			impressora.setId(rs.getInt("id"));
			impressora.setModelo(rs.getString("modelo"));
			impressora.setDescricao(rs.getString("descricao"));
			impressora.setPorta(rs.getString("porta"));
			impressora.setAtivo(rs.getString("ativo"));
			impressora.setTipo(rs.getString("tipo"));
			impressoras.add(impressora);
		}
		rs.close();
		stmt.close();
		return impressoras;
	}
	
	/**
	 * Links one product to one printer by their ids.
	 */
	public void inseriGrupoImpressao (GrupoImpressao grupoImpressao) throws Exception{
		PreparedStatement stmt = 
				super.getConnection().prepareStatement("insert into grupoimpressao (id_impressora,id_produto) values (" +
						" ?" +
						", ?" +
						");");
			
				stmt.setInt(1, grupoImpressao.getId_impressora());
				stmt.setInt(2, grupoImpressao.getId_produto());
				stmt.execute();
				stmt.close();		
	}
	
	/**
	 * Removes one link by the grupoimpressao row id, not by printer id or product id.
	 */
	public void deletaIxviNo (int id_grupoImpressao) throws Exception{
		PreparedStatement stmt = 
				super.getConnection().prepareStatement("delete from grupoimpressao where id = ?");
			
				stmt.setInt(1, id_grupoImpressao);
				stmt.execute();
				stmt.close();		
	}
	
	/**
	 * Lists the products linked to one printer with their code, barcode, name and category name;
	 * the inner joins leave out links whose product or category row is missing.
	 */
	public ArrayList<GrupoImpressao> getListaGrupoImpressao(int id_impressora) throws Exception {
		ArrayList<GrupoImpressao> lista = new ArrayList<GrupoImpressao>();
		PreparedStatement stmt = super.getConnection().prepareStatement(
				"select gi.*,p.id, p.codigo, p.codigo_barras,p.nome, c.nome from grupoimpressao gi inner join produto p inner join categoria c " +
						"on gi.id_produto = p.id and p.id_categoria = c.id where id_impressora = '" + id_impressora + "';");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			GrupoImpressao grupoImpressao = new GrupoImpressao();
			grupoImpressao.setId(rs.getInt("id"));
			grupoImpressao.setId_impressora(rs.getInt("id_impressora"));
			grupoImpressao.setId_produto(rs.getInt("id_produto"));
			grupoImpressao.setProdutoCodigo(rs.getString("p.codigo"));
			grupoImpressao.setProdutoCodigoBarras(rs.getString("p.codigo_barras"));
			grupoImpressao.setProdutoNome(rs.getString("p.nome"));
			grupoImpressao.setProdutoCategoria(rs.getString("c.nome"));
			lista.add(grupoImpressao);
		}
		rs.close();
		stmt.close();
		return lista;
	}
}
