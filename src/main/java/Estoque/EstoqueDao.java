/*
 * Reads and writes stock data through the connection that GenericDAO supplies, using two tables:
 * estoque, which gets one row per stock movement, and estoquesaldo, which holds balance rows keyed
 * by company, product and location. A balance is either inserted as a new row or adjusted in place
 * by the update methods, and those report how many rows they changed. The query methods add up
 * quantidade over matching rows or map rows into EstoqueSaldo objects. Each method prepares its
 * own statement and closes it and any result set before returning, but leaves the connection open.
 */
package Estoque;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class EstoqueDao extends GenericDAO{	
	
	/**
	 * Appends one movement row, binding the twelve Estoque_2 values in column order; the object's
	 * id and syteBex are not written, and quantidade is stored with the sign it already has.
	 */
	public void inserir(Estoque_2 estoque)throws Exception {

		PreparedStatement stmt = getConnection().prepareStatement("insert into estoque (id_empresa,"
				+ "id_localestoque,id_sytebex,id_controle,id_produto,id_lote,quantidade,data_hora,operacao,tipo,descricao_tipo,descricao) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");				
		stmt.setInt(1,estoque.getId_empresa());
		stmt.setInt(2,estoque.getId_localestoque());
		stmt.setInt(3,estoque.getId_sytebex());
		stmt.setInt(4,estoque.getId_controle());
		stmt.setInt(5,estoque.getId_produto());
		stmt.setInt(6,estoque.getId_lote());
		stmt.setDouble(7,estoque.getQuantidade());
		stmt.setString(8,estoque.getData_hora());
		stmt.setString(9,estoque.getOperacao());
		stmt.setString(10,estoque.getTipo());
		stmt.setString(11,estoque.getDescricao_tipo());
		stmt.setString(12,estoque.getDescricao());
		stmt.execute();		
		stmt.close();
	}

	/**
	 * Creates a new balance row with the quantity as given; the method does not check whether a
	 * row for the same company, product and location already exists.
	 */
	public void inserirEstoqueSaldoMais(EstoqueSaldo estoqueSaldo)throws Exception {

		PreparedStatement stmt = getConnection().prepareStatement("insert into estoquesaldo (id_empresa,"
				+ "id_produto,id_localestoque,quantidade,datahora_alteracao) values ( ?, ?, ?, ?, ?);");				
		stmt.setInt(1,estoqueSaldo.getId_empresa());
		stmt.setInt(2,estoqueSaldo.getId_produto());
		stmt.setInt(3,estoqueSaldo.getId_localestoque());
		stmt.setDouble(4,estoqueSaldo.getQuantidade());
		stmt.setString(5,estoqueSaldo.getDatahora_alteracao());
		stmt.execute();		
		stmt.close();
	}
	
	public void inserirEstoqueSaldoMenos(EstoqueSaldo estoqueSaldo)throws Exception {

		PreparedStatement stmt = getConnection().prepareStatement("insert into estoquesaldo (id_empresa,"
				+ "id_produto,id_localestoque,quantidade,datahora_alteracao) values ( ?, ?, ?, ?, ?);");				
		stmt.setInt(1,estoqueSaldo.getId_empresa());
		stmt.setInt(2,estoqueSaldo.getId_produto());
		stmt.setInt(3,estoqueSaldo.getId_localestoque());
		// Negating here makes this method an insert of a withdrawal, so a quantity of 5 is stored
		// as -5 and later sums over estoquesaldo subtract it.
		stmt.setDouble(4,estoqueSaldo.getQuantidade() * -1);
		stmt.setString(5,estoqueSaldo.getDatahora_alteracao());
		stmt.execute();		
		stmt.close();
	}
	
	/**
	 * Adds the given quantity to the stored one inside the UPDATE, so the new value comes from the
	 * database's current row rather than a value read earlier, and the timestamp is overwritten.
	 * The int returned is the count of matched rows: 0 means no balance exists yet for that key,
	 * and more than 1 means each duplicate row was adjusted.
	 */
	public int alteraEstoqueSaldoMais(EstoqueSaldo estoqueSaldo)throws Exception {
		PreparedStatement stmt = getConnection().prepareStatement("update estoquesaldo set quantidade =  ( quantidade + (?)), datahora_alteracao = ? where "
				+ "id_empresa = ? and id_produto = ? and id_localestoque = ?;");				
		stmt.setDouble(1,estoqueSaldo.getQuantidade());
		stmt.setString(2,estoqueSaldo.getDatahora_alteracao());
		stmt.setInt(3,estoqueSaldo.getId_empresa());
		stmt.setInt(4,estoqueSaldo.getId_produto());
		stmt.setInt(5,estoqueSaldo.getId_localestoque());
		int ret = stmt.executeUpdate();				
		stmt.close();
		return ret;
	}
	
	public int alteraEstoqueSaldoMenos(EstoqueSaldo estoqueSaldo)throws Exception {
		// Same as alteraEstoqueSaldoMais but subtracts, so a stored 10 with an argument of 3
		// becomes 7; nothing stops the result from going below zero.
		PreparedStatement stmt = getConnection().prepareStatement("update estoquesaldo set quantidade =  ( quantidade - (?)), datahora_alteracao = ? where "
				+ "id_empresa = ? and id_produto = ? and id_localestoque = ?;");				
		stmt.setDouble(1,estoqueSaldo.getQuantidade());
		stmt.setString(2,estoqueSaldo.getDatahora_alteracao());
		stmt.setInt(3,estoqueSaldo.getId_empresa());
		stmt.setInt(4,estoqueSaldo.getId_produto());
		stmt.setInt(5,estoqueSaldo.getId_localestoque());
		int ret = stmt.executeUpdate();				
		stmt.close();
		return ret;
	}
	
	/**
	 * Sums the product's balance for the company at the location that CyroDor_2 reports as the
	 * sales location, ignoring all other locations.
	 */
	public double getEstoqueSaldoVenda(final int id_empresa, final int id_produto) throws Exception {
		// The location id is read from CyroDor_2 on each call, so a change there affects the
		// next query.
		PreparedStatement stmt = getConnection().prepareStatement("select id_produto,sum(quantidade) as quantidade from estoquesaldo where"
				+ " id_empresa = '"+ id_empresa + "' and id_localestoque = '"+ CyroDor_2.getEmpresaSistema().getId_localestoquevenda()+"' and id_produto = "+id_produto+";");
		ResultSet rs = stmt.executeQuery();
		// Starts at 0 for when no row comes back, and a SUM over no matching rows yields SQL NULL,
		// which getDouble also reads as 0, so a product with no balance reports 0 either way.
		double ret = 0;
		if (rs.next()){
			ret = rs.getDouble("quantidade");
		}
		rs.close();
		stmt.close();
		return ret;
	}
	
	/**
	 * Same sum as getEstoqueSaldoVenda, but for a location the caller passes in.
	 */
	public double getEstoqueSaldoLocalEstoque(final int id_empresa, final int id_localestoque, final int id_produto) throws Exception {
		PreparedStatement stmt = getConnection().prepareStatement("select id_produto,sum(quantidade) as quantidade from estoquesaldo where id_empresa = '"+ id_empresa + "' and id_localestoque = '" + id_localestoque+"' and id_produto = "+id_produto+";");
		ResultSet rs = stmt.executeQuery();
		double ret = 0;
		if (rs.next()){
			ret = rs.getDouble("quantidade");
		}
		rs.close();
		stmt.close();
		return ret;
	}

	/**
	 * Sums over every location of the company with no filter on whether the location is active.
	 */
	public double getEstoqueSaldo(final int id_empresa, final int id_produto) throws Exception{
		PreparedStatement stmt = getConnection().prepareStatement("select id_produto,sum(quantidade) as quantidade from estoquesaldo where id_empresa = '"+ id_empresa + "' and id_produto = "+id_produto+";");
		ResultSet rs = stmt.executeQuery();
		double ret = 0;
		if (rs.next()){
			ret = rs.getDouble("quantidade");
		}
		rs.close();
		stmt.close();
		return ret;
	}
	
	/**
	 * Returns every non-zero balance row of every company and location, with the two name fields
	 * left null.
	 */
	public ArrayList<EstoqueSaldo> getListaEstoqueSaldo() throws Exception {
		ArrayList<EstoqueSaldo> lista = new ArrayList<>();
		PreparedStatement stmt = getConnection().prepareStatement("select * from estoquesaldo where quantidade <> 0 ;");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()){
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
			estoqueSaldo.setId(rs.getInt("id"));
			estoqueSaldo.setId_empresa(rs.getInt("id_empresa"));
			estoqueSaldo.setId_produto(rs.getInt("id_produto"));
			estoqueSaldo.setId_localestoque(rs.getInt("id_localestoque"));
			estoqueSaldo.setQuantidade(rs.getDouble("quantidade"));
			estoqueSaldo.setDatahora_alteracao(rs.getString("datahora_alteracao"));
			lista.add(estoqueSaldo);
		}
		rs.close();
		stmt.close();
		return lista;
	}
	
	/**
	 * Builds one entry per active location of the company, even a location with no balance rows,
	 * whose subquery sum is NULL and so is read as 0. id_produto is copied from the argument,
	 * while id and datahora_alteracao stay unset.
	 */
	public ArrayList<EstoqueSaldo> getListaEstoqueSaldo(final int id_empresa,final int id_produto) throws Exception {
		ArrayList<EstoqueSaldo> lista = new ArrayList<>();
		PreparedStatement stmt = getConnection().prepareStatement("SELECT e.id,l.id,e.fantasia,l.nome,"
				+ "(select sum(quantidade) from estoquesaldo s where id_localestoque = l.id and s.id_empresa = '"+ id_empresa + "' and s.id_produto = '"+id_produto+"' ) sum_qtde "
				+ "FROM localestoque l inner join empresa e on l.id_empresa = e.id where l.ativo = '1' and l.id_empresa = '"+ id_empresa + "';");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()){
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
			estoqueSaldo.setId_empresa(rs.getInt("e.id"));
			estoqueSaldo.setId_localestoque(rs.getInt("l.id"));
			estoqueSaldo.setId_produto(id_produto);
			estoqueSaldo.setEmpresaNome(rs.getString("e.fantasia"));
			estoqueSaldo.setLocalNome(rs.getString("l.nome"));
			estoqueSaldo.setQuantidade(rs.getDouble("sum_qtde"));
			lista.add(estoqueSaldo);
		}
		rs.close();
		stmt.close();
		return lista;
	}

	/**
	 * Lists the product's balance rows at active locations of any company, zero quantities
	 * included, with the location and company names filled from the joins.
	 */
	public ArrayList<EstoqueSaldo> getListaEstoqueSaldo(final int id_produto) throws Exception {
		ArrayList<EstoqueSaldo> lista = new ArrayList<>();
		PreparedStatement stmt = getConnection().prepareStatement("select e.*, l.nome, emp.fantasia from estoquesaldo e inner join localestoque l inner join empresa emp on e.id_localestoque = l.id  and e.id_empresa = emp.id where l.ativo = '1' and id_produto = '"+ id_produto + "';");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()){
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
			estoqueSaldo.setId(rs.getInt("e.id"));
			estoqueSaldo.setId_empresa(rs.getInt("e.id_empresa"));
			estoqueSaldo.setId_produto(rs.getInt("e.id_produto"));
			estoqueSaldo.setId_localestoque(rs.getInt("e.id_localestoque"));
			estoqueSaldo.setQuantidade(rs.getDouble("e.quantidade"));
			estoqueSaldo.setDatahora_alteracao(rs.getString("e.datahora_alteracao"));
			estoqueSaldo.setLocalNome(rs.getString("l.nome"));
			estoqueSaldo.setEmpresaNome(rs.getString("emp.fantasia"));
			lista.add(estoqueSaldo);
		}
		rs.close();
		stmt.close();
		return lista;
	}
	
	/**
	 * Groups the product's balances at active locations per company, so quantidade is that
	 * company's total. id_produto and datahora_alteracao are not aggregated and come from one row
	 * of each group, and id_localestoque stays 0.
	 */
	public ArrayList<EstoqueSaldo> getListaEstoqueSaldoEmpresa(final int id_produto) throws Exception {
		ArrayList<EstoqueSaldo> lista = new ArrayList<>();
		PreparedStatement stmt = getConnection().prepareStatement("select s.id_empresa,s.id_produto,s.datahora_alteracao,e.fantasia,sum(s.quantidade) sum_qtde from estoquesaldo"
				+ " s inner join empresa e on s.id_empresa = e.id"
				+ " inner join localestoque l on l.id = s.id_localestoque"
				+ " where l.ativo = '1' and id_produto = '"+ id_produto + "' group by e.id");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()){
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
			estoqueSaldo.setId_empresa(rs.getInt("s.id_empresa"));
			estoqueSaldo.setId_produto(rs.getInt("s.id_produto"));
			estoqueSaldo.setDatahora_alteracao(rs.getString("s.datahora_alteracao"));
			estoqueSaldo.setEmpresaNome(rs.getString("e.fantasia"));
			estoqueSaldo.setQuantidade(rs.getDouble("sum_qtde"));
			lista.add(estoqueSaldo);
		}
		rs.close();
		stmt.close();
		return lista;
	}
	
	/**
	 * Lists one company's non-zero balance rows at active locations, without the name fields.
	 */
	public ArrayList<EstoqueSaldo> getListaEstoqueSaldoExportar(final int id_empresa) throws Exception {
		ArrayList<EstoqueSaldo> lista = new ArrayList<>();
		PreparedStatement stmt = getConnection().prepareStatement("select * from estoquesaldo s inner join localestoque l on l.id = s.id_localestoque where l.ativo = '1' and quantidade != 0 and s.id_empresa = '"+ id_empresa + "';");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()){
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
			estoqueSaldo.setId(rs.getInt("id"));
			estoqueSaldo.setId_empresa(rs.getInt("id_empresa"));
			estoqueSaldo.setId_produto(rs.getInt("id_produto"));
			estoqueSaldo.setId_localestoque(rs.getInt("id_localestoque"));
			estoqueSaldo.setQuantidade(rs.getDouble("quantidade"));
			estoqueSaldo.setDatahora_alteracao(rs.getString("datahora_alteracao"));
			lista.add(estoqueSaldo);
		}
		rs.close();
		stmt.close();
		return lista;
	}
}
