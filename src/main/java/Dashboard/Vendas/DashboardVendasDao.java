/*
 * Builds the figures and JFreeChart datasets behind a sales dashboard by running SQL over venda,
 * vendadet, receber, devolucao and their lookup tables through the connection inherited from
 * GenericDAO. Most methods bind a company filter and an inclusive date range, walk the result set
 * and turn each row into a labelled pie slice or bar value, several of them storing zero as null
 * so the chart leaves a gap. getDashboardVendas fills the instance totals that
 * pieVendasMargemLucro and barCategoriaMargemFaturamento read later. getDashboardVendasDevolucao
 * sets totalValorDevolucao and overwrites totalValorVenda for pieDevolucaoVendas, so each reader
 * depends on its producer running first on the same instance.
 */
package Dashboard.Vendas;

import Conecxao.GenericDAO;

import Empresa.EmpresaDao;
import Empresa.Empresa_2;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.List;

import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

/**
 * An instance carries state between calls: the fields below are written by the two getDashboard
 * methods and read by the chart methods that take no query parameters, so a dashboard needs one
 * instance used in the right order.
 */
public class DashboardVendasDao extends GenericDAO{
	/**
	 * Number of venda rows with status VN or VF in the last range given to getDashboardVendas; it
	 * is the divisor of ticketMedio.
	 */
	private int quantidadeVenda;
	private double ticketMedio;
	/**
	 * Written by getDashboardVendas as the sum of item subtotals and overwritten by
	 * getDashboardVendasDevolucao with the sum of venda.sub_total, so its meaning depends on which
	 * of the two ran last.
	 */
	private double totalValorVenda;
	/**
	 * Sum of item subtotals whose sale has status VC, filled only by getDashboardVendas.
	 */
	private double totalValorCancelado;
	private double totalValorDesconto;
	/**
	 * Sum of preco_custo times quantidade over VN and VF items; with totalValorLucro it forms the
	 * two slices of pieVendasMargemLucro.
	 */
	private double totalValorCusto;
	/**
	 * totalValorVenda minus totalValorCusto, also the denominator of the margin share in
	 * barCategoriaMargemFaturamento.
	 */
	private double totalValorLucro;
	private double totalLucroPercentual;
	/**
	 * Result of Funcoes.margemLucro for the last range, or 0 when there were no sales; assigned on
	 * every getDashboardVendas call rather than reset.
	 */
	private double totalMarkupPercentual;
	/**
	 * Set only by getDashboardVendasDevolucao and read by pieDevolucaoVendas; getDashboardVendas
	 * does not reset it.
	 */
	private double totalValorDevolucao;
	
	/**
	 * Computes the headline sales figures for one company pattern and date range with two queries,
	 * a sale count and a per-item scan, then derives ticket, profit and markup from them. The
	 * returned DashboardVendas is a new object, but the same values also stay in the fields for
	 * later chart calls.
	 */
	public DashboardVendas getDashboardVendas(String idEmpresa, String dataInicial, String dataFinal) throws Exception {
		// The totals are accumulated with += below, so they must start at zero or a second call on
		// the same instance would add onto the previous range.
		totalValorCusto = 0;
		totalValorLucro = 0;
		totalLucroPercentual = 0;
		quantidadeVenda = 0;
		totalValorVenda = 0;
		totalValorCancelado = 0;
		totalValorDesconto = 0;
		ticketMedio = 0;
		
		
		// idEmpresa is matched with LIKE, so a pattern with SQL wildcards selects several
		// companies at once; dates are compared on date(data_hora) and BETWEEN includes both ends.
		PreparedStatement stmt = this.getConnection().prepareStatement("select count(*) as qtde from venda vv where vv.id_empresa like ? and date(vv.data_hora) between ? and ? and vv.status in ('VN', 'VF');");
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		// count(*) without GROUP BY always yields exactly one row, so this loop runs once and
		// quantidadeVenda ends as that count, 0 when nothing matched.
		while (rs.next()) {
			quantidadeVenda = rs.getInt("qtde");	
		}		
		stmt.close();
		rs.close();
		
		// Fetches one row per item with status OK whose sale is VN, VF or VC; cost is unit cost
		// times quantity computed in SQL, so the loop only has to add values.
		stmt = this.getConnection().prepareStatement("select v.status, vd.preco_custo * (vd.quantidade ) as preco_custo, vd.sub_total as subtotal, vd.valor_desconto as desconto " +
								  "from vendadet vd inner join venda v on vd.id_venda = v.id where v.id_empresa like ? and date(v.data_hora) between ? and ? " +
								  "and v.status in ('VN','VF','VC') and vd.status = 'OK';");
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		rs = stmt.executeQuery();
		while (rs.next()) {
			// VN and VF items count as sales, cost and discount; VC items only feed
			// totalValorCancelado, and any other status from the query is ignored.
			if(rs.getString("status").equals("VN") || rs.getString("status").equals("VF")) {
				totalValorCusto += rs.getDouble("preco_custo");
				totalValorVenda += rs.getDouble("subtotal");
				totalValorDesconto += rs.getDouble("desconto");
			} else if(rs.getString("status").equals("VC")) {
				totalValorCancelado += rs.getDouble("subtotal");
			}	
		}		
		stmt.close();
		rs.close();	
		
		// Ticket is item revenue over the number of sales; e.g. 2500 over 10 sales gives 250, and
		// a range with no sales gives 0 instead of dividing by zero.
		ticketMedio = (quantidadeVenda > 0) ? (totalValorVenda / quantidadeVenda) : 0;		
		// Profit is a plain difference, so it goes negative when cost exceeds revenue.
		totalValorLucro = (totalValorVenda - totalValorCusto);
		// Profit as a percentage of revenue: revenue 2000 and cost 1500 give profit 500 and 25;
		// guarded so an empty range yields 0.
		totalLucroPercentual = (totalValorVenda > 0) ? (totalValorLucro / totalValorVenda) * 100 : 0;
		// Markup is delegated to Funcoes.margemLucro with cost first and revenue second, and
		// skipped when revenue is not positive.
		totalMarkupPercentual = (totalValorVenda > 0) ?  (Funcoes.margemLucro(totalValorCusto, totalValorVenda)): 0;
		
		// Only fields set here reach the caller; total_devolucao and its percentage are filled by
		// getDashboardVendasDevolucao instead.
		DashboardVendas dash = new DashboardVendas();		
		dash.setFluxo_venda(quantidadeVenda);
		dash.setTotal_custo(totalValorCusto);
		dash.setTotal_venda(totalValorVenda);
		dash.setTotal_cancelado(totalValorCancelado);
		dash.setTotal_desconto(totalValorDesconto);
		dash.setTicket_medio(ticketMedio);
		dash.setLucro_reais(totalValorLucro);
		dash.setLucro_perc(totalLucroPercentual);
		dash.setMarkup_perc(totalMarkupPercentual);		
		return dash;		
	}

	/**
	 * Builds a pie of receivable amounts per payment method for the range, largest first, read
	 * from receber rather than from the sales tables.
	 */
	public PieDataset pieVendasPorFormaPagamento(String idEmpresa, String dataInicial, String dataFinal) throws Exception {		
		DefaultPieDataset dataset = new DefaultPieDataset();
		// Only receber rows with tipo FD or FV count, and rows whose historico contains 'PARCIAL:'
		// or 'RECEBIMENTO PARCIAL' are left out; emissao decides the date and valor_original is
		// summed per payment id.
		PreparedStatement stmt = this.getConnection().prepareStatement("select p.id as id_pagamento, p.nome as forma_pagamento, sum(valor_original) as valor  from receber r  " +
																       "inner join pagamento p on r.id_pagamento = p.id  where r.id_empresa like ? and date(emissao) BETWEEN ? and ? " +
																       "and tipo in ('FD', 'FV') and r.historico not like '%PARCIAL:%' and r.historico not like '%RECEBIMENTO PARCIAL%'  " +
																       "group by p.id order by valor desc;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
		    // The key joins id and name with a hyphen, so two methods with the same name still
		    // become separate slices; setValue on an existing key would replace its value.
		    dataset.setValue(rs.getString("id_pagamento") + "-" + rs.getString("forma_pagamento"), rs.getDouble("valor"));
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Splits the last getDashboardVendas revenue into profit and cost slices whose sum is
	 * totalValorVenda; e.g. 500 profit and 1500 cost show a quarter and three quarters. Before any
	 * getDashboardVendas call both slices are 0.
	 */
	public PieDataset pieVendasMargemLucro() throws Exception {		
		DefaultPieDataset dataset = new DefaultPieDataset();	    
	    dataset.setValue("TOTAL LUCRO", totalValorLucro);	    
	    dataset.setValue("TOTAL CUSTO", totalValorCusto);			
		return dataset;
	}
	
	/**
	 * Pie of item revenue per product category for VN and VF sales, counting only items with
	 * status OK and ordered by revenue descending.
	 */
	public PieDataset pieVendasPorCategoria(String idEmpresa, String dataInicial, String dataFinal) throws Exception {		
		DefaultPieDataset dataset = new DefaultPieDataset();
		PreparedStatement stmt = this.getConnection().prepareStatement("select c.id as id_categoria, c.nome as nome, sum(vd.sub_total) as valor  from venda v  " +
																       "inner join vendadet vd on vd.id_venda = v.id inner join produto p on vd.id_produto = p.id inner join categoria c on p.id_categoria = c.id  " +
																       "where v.id_empresa like ? and date(v.data_hora) BETWEEN ? and ? " +
																       "and v.status in ('VN', 'VF') and vd.status = 'OK' " +
																       "group by c.id order by sum(vd.sub_total) desc;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
		    // Names longer than 10 characters are cut to their first 10, and the id prefix keeps
		    // keys distinct when two cut names become equal.
		    dataset.setValue(rs.getString("id_categoria") + "-" + ((rs.getString("nome").length() <= 10) ? rs.getString("nome") : rs.getString("nome").substring(0, 10)), rs.getDouble("valor"));
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Same as the category pie but grouped through produto.id_subcategoria, with the same
	 * 10-character name cut.
	 */
	public PieDataset pieVendasPorSubcategoria(String idEmpresa, String dataInicial, String dataFinal) throws Exception {		
		DefaultPieDataset dataset = new DefaultPieDataset();
		PreparedStatement stmt = this.getConnection().prepareStatement("select sc.id as id_subcategoria, sc.nome as nome, sum(vd.sub_total) as valor  from venda v  " +
																       "inner join vendadet vd on vd.id_venda = v.id inner join produto p on vd.id_produto = p.id inner join subcategoria sc on p.id_subcategoria = sc.id  " +
																       "where v.id_empresa like ? and date(v.data_hora) BETWEEN ? and ? " +
																       "and v.status in ('VN', 'VF') and vd.status = 'OK' " +
																       "group by sc.id order by sum(vd.sub_total) desc;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
		    dataset.setValue(rs.getString("id_subcategoria") + "-" + ((rs.getString("nome").length() <= 10) ? rs.getString("nome") : rs.getString("nome").substring(0, 10)), rs.getDouble("valor"));
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Pie of sales per user; unlike the item-based charts it sums venda.sub_total directly and has
	 * no vendadet join, so item status plays no part.
	 */
	public PieDataset pieVendasPorUsuario(String idEmpresa, String dataInicial, String dataFinal) throws Exception {		
		DefaultPieDataset dataset = new DefaultPieDataset();
		PreparedStatement stmt = this.getConnection().prepareStatement("select u.id as id_usuario, u.login as login, sum(v.sub_total) as valor  from venda v  " +
																       "inner join usuario u on v.id_usuario = u.id  " +
																       "where v.id_empresa like ? and date(v.data_hora) BETWEEN ? and ? " +
																       "and v.status in ('VN', 'VF') " +
																       "group by u.id order by sum(v.sub_total) desc;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
		    // The label uses the login, cut to 10 characters, after the user id.
		    dataset.setValue(rs.getString("id_usuario") + "-" + ((rs.getString("login").length() <= 10) ? rs.getString("login") : rs.getString("login").substring(0, 10)), rs.getDouble("valor"));
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Bar version of the per-user totals with a single series named VENDA USUÁRIO; the query
	 * matches pieVendasPorUsuario.
	 */
	public CategoryDataset barVendasPorUsuario(String idEmpresa, String dataInicial, String dataFinal, String tipo) throws Exception {		
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		PreparedStatement stmt = this.getConnection().prepareStatement("select u.id, u.login as login, sum(v.sub_total) as valor  from venda v  " +
																       "inner join usuario u on v.id_usuario = u.id  " +
																       "where v.id_empresa like ? and date(v.data_hora) BETWEEN ? and ? " +
																       "and v.status in ('VN', 'VF') " +
																       "group by u.id order by sum(v.sub_total) desc;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			// Only tipo "valor" adds bars; any other value returns an empty dataset, and a null
			// tipo throws on equals.
			if(tipo.equals("valor")) {
				dataset.addValue(rs.getDouble("valor"), "VENDA USUÁRIO", rs.getString("id") + "-" + ((rs.getString("login").length() <= 10) ? rs.getString("login") : rs.getString("login").substring(0, 10)));
			} 
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Pie of the 15 products with the largest quantity sold in the range, so slices are unit
	 * counts, not money.
	 */
	public PieDataset pieVendasProdutosMaisVendidos(String idEmpresa, String dataInicial, String dataFinal) throws Exception {		
		DefaultPieDataset dataset = new DefaultPieDataset();
		PreparedStatement stmt = this.getConnection().prepareStatement("select p.id as id_produto, p.nome as nome_produto, sum(quantidade) as quantidade from produto p  " +
																       "inner join vendadet vd on p.id = vd.id_produto inner join venda v on vd.id_venda = v.id  " +
																       "where v.id_empresa like ? and date(v.data_hora) between ? and ? " +
																       "and v.status in ('VN', 'VF') and vd.status = 'OK' " +
																       "group by id_produto order by sum(quantidade) desc " +
																       "limit 15;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
		    // quantidade is read with getDouble, so fractional quantities keep their decimals in
		    // the slice value.
		    dataset.setValue(rs.getString("id_produto") + "-" + ((rs.getString("nome_produto").length() <= 10) ? rs.getString("nome_produto") : rs.getString("nome_produto").substring(0, 10)), rs.getDouble("quantidade"));
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Bar chart of the 25 products with the largest item revenue; like barVendasPorUsuario it
	 * fills only when tipo is "valor".
	 */
	public CategoryDataset barVendasProdutosMaisVendidos(String idEmpresa, String dataInicial, String dataFinal, String tipo) throws Exception {		
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();		
		PreparedStatement stmt = this.getConnection().prepareStatement("select p.id as id_produto, p.nome as nome_produto, sum(vd.sub_total) as subtotal from produto p  " +
																       "inner join vendadet vd on p.id = vd.id_produto inner join venda v on vd.id_venda = v.id  " +
																       "where v.id_empresa like ? and date(v.data_hora) between ? and ? " +
																       "and v.status in ('VN', 'VF') and vd.status = 'OK' " +
																       "group by id_produto order by subtotal desc " +
																       "limit 25;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			if(tipo.equals("valor")) {
				// Names here are cut to 15 characters; the < 15 test is equivalent to <= 15 since
				// a 15-character name cut to 15 is unchanged.
				dataset.addValue(rs.getDouble("subtotal"), "VENDA PRODUTO", rs.getString("id_produto") + "-" + ((rs.getString("nome_produto").length() < 15) ? rs.getString("nome_produto") : rs.getString("nome_produto").substring(0, 15)));
			}			
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Charts average sale value per clock hour over the last 12 hours plus the current one, either
	 * as values or as the percentage change from the hour before. Everything is computed in one
	 * SQL row of 13 hour buckets.
	 */
	public CategoryDataset barTicketMedioUltimas12Horas(String idEmpresa, String tipo) throws Exception {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// The anchor joins the date part of now() with its hour and ':00:00', i.e. the start of
		// the current hour. With now() at 14:37, hora_0 is 14, hora_1 is 13 and hora_ant is 2, and
		// the WHERE keeps sales from 02:00 to 14:37. Buckets compare only hour(v.data_hora), which
		// works because those 13 hours are all distinct even across midnight: at 03:20 the window
		// runs from 15:00 the day before. Each bucket yields its hour, a count of sales and a sum
		// of sub_total.
		PreparedStatement stmt = this.getConnection().prepareStatement("select hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -0 hour)) hora_0, " +
																        "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL 0 hour)), v.id, null)) as qtde_0, " +
																        "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL 0 hour)), v.sub_total, 0)) as valor_0, " +
															
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -1 hour)) hora_1, " +
																        "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -1 hour)), v.id, null)) as qtde_1, " +
																        "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -1 hour)), v.sub_total, 0)) as valor_1, " +
												
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -2 hour)) hora_2, " +
																        "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -2 hour)), v.id, null)) as qtde_2, " +
																        "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -2 hour)), v.sub_total, 0)) as valor_2, " +
												
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -3 hour)) hora_3, " +
																        "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -3 hour)), v.id, null)) as qtde_3, " +
																        "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -3 hour)), v.sub_total, 0)) as valor_3, " +
																
																
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -4 hour)) hora_4, " +
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -4 hour)), v.id, null)) as qtde_4, " +
					                                                    "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -4 hour)), v.sub_total, 0)) as valor_4, " +
					
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -5 hour)) hora_5, " +
			                                                            "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -5 hour)), v.id, null)) as qtde_5, " +
			                                                            "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -5 hour)), v.sub_total, 0)) as valor_5, " +
	
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -6 hour)) hora_6, " +
		                                                                "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -6 hour)), v.id, null)) as qtde_6, " +
		                                                                "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -6 hour)), v.sub_total, 0)) as valor_6, " +
				
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -7 hour)) hora_7, " +
			                                                            "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -7 hour)), v.id, null)) as qtde_7, " +
			                                                            "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -7 hour)), v.sub_total, 0)) as valor_7, " +
	
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -8 hour)) hora_8, " +
		                                                                "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -8 hour)), v.id, null)) as qtde_8, " +
		                                                                "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -8 hour)), v.sub_total, 0)) as valor_8, " +
				
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -9 hour)) hora_9, " +
			                                                            "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -9 hour)), v.id, null)) as qtde_9, " +
			                                                            "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -9 hour)), v.sub_total, 0)) as valor_9, " +
			
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -10 hour)) hora_10, " +
		                                                                "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -10 hour)), v.id, null)) as qtde_10, " +
		                                                                "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -10 hour)), v.sub_total, 0)) as valor_10, " +
																
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -11 hour)) hora_11, " +
	                                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -11 hour)), v.id, null)) as qtde_11, " +
	                                                                    "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -11 hour)), v.sub_total, 0)) as valor_11, " +
																
																        "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -12 hour)) hora_ant, " +
		                                                                "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -12 hour)), v.id, null)) as qtde_ant, " +
		                                                                "sum(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -12 hour)), v.sub_total, 0)) as valor_ant " +
		                                                                "from venda v " + 
		                                                                "where v.id_empresa like ? " +
		                                                                "and v.data_hora BETWEEN DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -12 hour) and now() " + 
		                                                                "and status in ('VN','VF');");	
		// Only the company pattern is bound; the time window comes entirely from now() on the
		// database server, not from the application clock.
		stmt.setString(1, idEmpresa);
		ResultSet rs = stmt.executeQuery();
		// The query aggregates without GROUP BY, so there is always one row, even when no sale
		// falls in the window.
		while (rs.next()) {
			// A nonzero sum implies at least one counted sale, so the division never hits a zero
			// count; e.g. valor 900 over qtde 6 gives 150, and an empty hour stays 0.
			double ticket_0 = (rs.getDouble("valor_0") == 0 ) ? 0 : (rs.getDouble("valor_0") / rs.getDouble("qtde_0"));
			double ticket_1 = (rs.getDouble("valor_1") == 0 ) ? 0 : (rs.getDouble("valor_1") / rs.getDouble("qtde_1"));
			double ticket_2 = (rs.getDouble("valor_2") == 0 ) ? 0 : (rs.getDouble("valor_2") / rs.getDouble("qtde_2"));
			double ticket_3 = (rs.getDouble("valor_3") == 0 ) ? 0 : (rs.getDouble("valor_3") / rs.getDouble("qtde_3"));
			double ticket_4 = (rs.getDouble("valor_4") == 0 ) ? 0 : (rs.getDouble("valor_4") / rs.getDouble("qtde_4"));
			double ticket_5 = (rs.getDouble("valor_5") == 0 ) ? 0 : (rs.getDouble("valor_5") / rs.getDouble("qtde_5"));
			double ticket_6 = (rs.getDouble("valor_6") == 0 ) ? 0 : (rs.getDouble("valor_6") / rs.getDouble("qtde_6"));
			double ticket_7 = (rs.getDouble("valor_7") == 0 ) ? 0 : (rs.getDouble("valor_7") / rs.getDouble("qtde_7"));
			double ticket_8 = (rs.getDouble("valor_8") == 0 ) ? 0 : (rs.getDouble("valor_8") / rs.getDouble("qtde_8"));
			double ticket_9 = (rs.getDouble("valor_9") == 0 ) ? 0 : (rs.getDouble("valor_9") / rs.getDouble("qtde_9"));
			double ticket_10 = (rs.getDouble("valor_10") == 0 ) ? 0 : (rs.getDouble("valor_10") / rs.getDouble("qtde_10"));
			double ticket_11 = (rs.getDouble("valor_11") == 0 ) ? 0 : (rs.getDouble("valor_11") / rs.getDouble("qtde_11"));
			double ticket_ant = (rs.getDouble("valor_ant") == 0 ) ? 0 : (rs.getDouble("valor_ant") / rs.getDouble("qtde_ant"));
			
			// Values are added from hour 11 down to hour 0 so the category axis reads oldest to
			// newest, each labelled with its clock hour and "H"; zero tickets become null gaps.
			if(tipo.equals("valor")) {
				dataset.addValue((ticket_11 == 0 ) ? null : ticket_11, "TICKET HORA", rs.getString("hora_11") + "H");
				dataset.addValue((ticket_10 == 0 ) ? null : ticket_10, "TICKET HORA", rs.getString("hora_10") + "H");
				dataset.addValue((ticket_9 == 0 ) ? null : ticket_9, "TICKET HORA", rs.getString("hora_9") + "H");
				dataset.addValue((ticket_8 == 0 ) ? null : ticket_8, "TICKET HORA", rs.getString("hora_8") + "H");
				dataset.addValue((ticket_7 == 0 ) ? null : ticket_7, "TICKET HORA", rs.getString("hora_7") + "H");
				dataset.addValue((ticket_6 == 0 ) ? null : ticket_6, "TICKET HORA", rs.getString("hora_6") + "H");
				dataset.addValue((ticket_5 == 0 ) ? null : ticket_5, "TICKET HORA", rs.getString("hora_5") + "H");
				dataset.addValue((ticket_4 == 0 ) ? null : ticket_4, "TICKET HORA", rs.getString("hora_4") + "H");
				dataset.addValue((ticket_3 == 0 ) ? null : ticket_3, "TICKET HORA", rs.getString("hora_3") + "H");
				dataset.addValue((ticket_2 == 0 ) ? null : ticket_2, "TICKET HORA", rs.getString("hora_2") + "H");
				dataset.addValue((ticket_1 == 0 ) ? null : ticket_1, "TICKET HORA", rs.getString("hora_1") + "H");
				dataset.addValue((ticket_0 == 0 ) ? null : ticket_0, "TICKET HORA", rs.getString("hora_0") + "H");
			}			
			// Each hour is compared with the one before it: tickets of 50 then 60 give ((60 / 50)
			// - 1) * 100 = 20. If either hour has no ticket the bar is null.
			if(tipo.equals("perc")) {
				// The oldest shown hour compares against ticket_ant, which is why the query
				// fetches a thirteenth hour that is never drawn on its own.
				dataset.addValue((ticket_11 == 0 || ticket_ant == 0) ? null : ((ticket_11 / ticket_ant) - 1) * 100, "TICKET HORA", rs.getString("hora_11") + "H");
				dataset.addValue((ticket_10 == 0 || ticket_11 == 0) ? null : ((ticket_10 / ticket_11) - 1) * 100, "TICKET HORA", rs.getString("hora_10") + "H");
				dataset.addValue((ticket_9 == 0 || ticket_10 == 0) ? null : ((ticket_9 / ticket_10) - 1) * 100, "TICKET HORA", rs.getString("hora_9") + "H");
				dataset.addValue((ticket_8 == 0 || ticket_9 == 0) ? null : ((ticket_8 / ticket_9) - 1) * 100, "TICKET HORA", rs.getString("hora_8") + "H");
				dataset.addValue((ticket_7 == 0 || ticket_8 == 0) ? null : ((ticket_7 / ticket_8) - 1) * 100, "TICKET HORA", rs.getString("hora_7") + "H");
				dataset.addValue((ticket_6 == 0 || ticket_7 == 0) ? null : ((ticket_6 / ticket_7) - 1) * 100, "TICKET HORA", rs.getString("hora_6") + "H");
				dataset.addValue((ticket_5 == 0 || ticket_6 == 0) ? null : ((ticket_5 / ticket_6) - 1) * 100, "TICKET HORA", rs.getString("hora_5") + "H");
				dataset.addValue((ticket_4 == 0 || ticket_5 == 0) ? null : ((ticket_4 / ticket_5) - 1) * 100, "TICKET HORA", rs.getString("hora_4") + "H");
				dataset.addValue((ticket_3 == 0 || ticket_4 == 0) ? null : ((ticket_3 / ticket_4) - 1) * 100, "TICKET HORA", rs.getString("hora_3") + "H");
				dataset.addValue((ticket_2 == 0 || ticket_3 == 0) ? null : ((ticket_2 / ticket_3) - 1) * 100, "TICKET HORA", rs.getString("hora_2") + "H");
				dataset.addValue((ticket_1 == 0 || ticket_2 == 0) ? null : ((ticket_1 / ticket_2) - 1) * 100, "TICKET HORA", rs.getString("hora_1") + "H");
				dataset.addValue((ticket_0 == 0 || ticket_1 == 0) ? null : ((ticket_0 / ticket_1) - 1) * 100, "TICKET HORA", rs.getString("hora_0") + "H");
			}
	    }
		
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Same 13-hour bucketing as barTicketMedioUltimas12Horas but counting sales per hour instead
	 * of averaging their value, again as raw counts or hour-over-hour percentages.
	 */
	public CategoryDataset barFluxoVendasUltimas12Horas(String idEmpresa, String tipo) throws Exception {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Each hora_n/qtde_n pair uses the same hour-start anchor and hour() match as the ticket
		// query, without the sum columns.
		PreparedStatement stmt = this.getConnection().prepareStatement("select hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -0 hour)) hora_0, " + 
																        " count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL 0 hour)), v.id, null)) as qtde_0, " + 
																	    " hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -1 hour)) hora_1, " +
																	    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -1 hour)), v.id, null)) as qtde_1, " +
								    									" hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -2 hour)) hora_2, " +
																	    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -2 hour)), v.id, null)) as qtde_2, " + 
									
																	    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -3 hour)) hora_3, " +
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -3 hour)), v.id, null)) as qtde_3, " +
					                                                    
					                                                    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -4 hour)) hora_4, " +
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -4 hour)), v.id, null)) as qtde_4, " +
					                                                    
					                                                    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -5 hour)) hora_5, " +
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -5 hour)), v.id, null)) as qtde_5, " +
					                                                    
																	    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -6 hour)) hora_6, " + 
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -6 hour)), v.id, null)) as qtde_6, " +
					                                                    
					                                                    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -7 hour)) hora_7, " + 
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -7 hour)), v.id, null)) as qtde_7, " +
					                                                    
																	    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -8 hour)) hora_8, " +
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -8 hour)), v.id, null)) as qtde_8, " +
					                                                    
					                                                    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -9 hour)) hora_9, " +
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -9 hour)), v.id, null)) as qtde_9, " +
					                                                    
																	    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -10 hour)) hora_10, " +
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -10 hour)), v.id, null)) as qtde_10, " +
					                                                    
					                                                    "hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -11 hour)) hora_11, " +
					                                                    "count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -11 hour)), v.id, null)) as qtde_11, " +
			               
										       					        " hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -12 hour)) hora_ant, " +
																	    " count(if(hour(v.data_hora) = hour(DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -12 hour)), v.id, null)) as qtde_ant " +
																	    "from venda v " +
																	    "where v.id_empresa like ? " +
																	    "and v.data_hora BETWEEN DATE_ADD(concat(substring(now(), 1, 10), substring(now(), 11, 3), ':00:00'), INTERVAL -12 hour) and now() " +
																	    "and status in ('VN','VF');");
		stmt.setString(1, idEmpresa);
		
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			// Counts are read as doubles so the percentage divisions below are floating point and
			// not integer division.
			double fluxo_0 = rs.getDouble("qtde_0");
			double fluxo_1 = rs.getDouble("qtde_1");
			double fluxo_2 = rs.getDouble("qtde_2");
			double fluxo_3 = rs.getDouble("qtde_3");
			double fluxo_4 = rs.getDouble("qtde_4");
			double fluxo_5 = rs.getDouble("qtde_5");
			double fluxo_6 = rs.getDouble("qtde_6");
			double fluxo_7 = rs.getDouble("qtde_7");
			double fluxo_8 = rs.getDouble("qtde_8");
			double fluxo_9 = rs.getDouble("qtde_9");
			double fluxo_10 = rs.getDouble("qtde_10");
			double fluxo_11 = rs.getDouble("qtde_11");
			double fluxo_ant = rs.getDouble("qtde_ant");
			// With "valor" each hour's count is drawn as is, except that an hour with no sales
			// becomes null and leaves a gap.
			if(tipo.equals("valor")) {
				dataset.addValue((rs.getDouble("qtde_11") == 0) ? null : fluxo_11, "FLUXO HORA", rs.getString("hora_11") + "H");
				dataset.addValue((rs.getDouble("qtde_10") == 0) ? null : fluxo_10, "FLUXO HORA", rs.getString("hora_10") + "H");
				dataset.addValue((rs.getDouble("qtde_9") == 0) ? null : fluxo_9, "FLUXO HORA", rs.getString("hora_9") + "H");
				dataset.addValue((rs.getDouble("qtde_8") == 0) ? null : fluxo_8, "FLUXO HORA", rs.getString("hora_8") + "H");
				dataset.addValue((rs.getDouble("qtde_7") == 0) ? null : fluxo_7, "FLUXO HORA", rs.getString("hora_7") + "H");
				dataset.addValue((rs.getDouble("qtde_6") == 0) ? null : fluxo_6, "FLUXO HORA", rs.getString("hora_6") + "H");
				dataset.addValue((rs.getDouble("qtde_5") == 0) ? null : fluxo_5, "FLUXO HORA", rs.getString("hora_5") + "H");
				dataset.addValue((rs.getDouble("qtde_4") == 0) ? null : fluxo_4, "FLUXO HORA", rs.getString("hora_4") + "H");
				dataset.addValue((rs.getDouble("qtde_3") == 0) ? null : fluxo_3, "FLUXO HORA", rs.getString("hora_3") + "H");
				dataset.addValue((rs.getDouble("qtde_2") == 0) ? null : fluxo_2, "FLUXO HORA", rs.getString("hora_2") + "H");
				dataset.addValue((rs.getDouble("qtde_1") == 0) ? null : fluxo_1, "FLUXO HORA", rs.getString("hora_1") + "H");		
				dataset.addValue((rs.getDouble("qtde_0") == 0) ? null : fluxo_0, "FLUXO HORA", rs.getString("hora_0") + "H");
			}			
			// Percent change in sale count from the previous hour, e.g. 10 sales then 8 gives ((8
			// / 10) - 1) * 100 = -20; a zero on either side gives null, and qtde_ant serves only
			// as the baseline for hour 11.
			if(tipo.equals("perc")) {
				dataset.addValue((rs.getDouble("qtde_11") == 0 || fluxo_ant == 0) ? null : ((fluxo_11 / fluxo_ant) - 1) * 100, "FLUXO HORA", rs.getString("hora_11") + "H");
				dataset.addValue((rs.getDouble("qtde_10") == 0 || fluxo_11 == 0) ? null : ((fluxo_10 / fluxo_11) - 1) * 100, "FLUXO HORA", rs.getString("hora_10") + "H");
				dataset.addValue((rs.getDouble("qtde_9") == 0 || fluxo_10 == 0) ? null : ((fluxo_9 / fluxo_10) - 1) * 100, "FLUXO HORA", rs.getString("hora_9") + "H");
				dataset.addValue((rs.getDouble("qtde_8") == 0 || fluxo_9 == 0) ? null : ((fluxo_8 / fluxo_9) - 1) * 100, "FLUXO HORA", rs.getString("hora_8") + "H");
				dataset.addValue((rs.getDouble("qtde_7") == 0 || fluxo_8 == 0) ? null : ((fluxo_7 / fluxo_8) - 1) * 100, "FLUXO HORA", rs.getString("hora_7") + "H");
				dataset.addValue((rs.getDouble("qtde_6") == 0 || fluxo_7 == 0) ? null : ((fluxo_6 / fluxo_7) - 1) * 100, "FLUXO HORA", rs.getString("hora_6") + "H");
				dataset.addValue((rs.getDouble("qtde_5") == 0 || fluxo_6 == 0) ? null : ((fluxo_5 / fluxo_6) - 1) * 100, "FLUXO HORA", rs.getString("hora_5") + "H");
				dataset.addValue((rs.getDouble("qtde_4") == 0 || fluxo_5 == 0) ? null : ((fluxo_4 / fluxo_5) - 1) * 100, "FLUXO HORA", rs.getString("hora_4") + "H");
				dataset.addValue((rs.getDouble("qtde_3") == 0 || fluxo_4 == 0) ? null : ((fluxo_3 / fluxo_4) - 1) * 100, "FLUXO HORA", rs.getString("hora_3") + "H");
				dataset.addValue((rs.getDouble("qtde_2") == 0 || fluxo_3 == 0) ? null : ((fluxo_2 / fluxo_3) - 1) * 100, "FLUXO HORA", rs.getString("hora_2") + "H");
				dataset.addValue((rs.getDouble("qtde_1") == 0 || fluxo_2 == 0) ? null : ((fluxo_1 / fluxo_2) - 1) * 100, "FLUXO HORA", rs.getString("hora_1") + "H");		
				dataset.addValue((rs.getDouble("qtde_0") == 0 || fluxo_1 == 0) ? null : ((fluxo_0 / fluxo_1) - 1) * 100, "FLUXO HORA", rs.getString("hora_0") + "H");
			}
	    }
		stmt.close();
		rs.close();
		return dataset;
	}	
	
	/**
	 * Bar chart of daily revenue over the range, one category per calendar day that has VN or VF
	 * sales; days without sales get no category at all.
	 */
	public CategoryDataset barVendasPorDia(String idEmpresa, String dataInicial, String dataFinal) throws Exception {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// MySQL WEEKDAY returns 0 for Monday through 6 for Sunday, and the CASE turns that into
		// the three-letter Portuguese day names used in the labels.
		PreparedStatement stmt = this.getConnection().prepareStatement("select day(data_hora) as dia, month(data_hora) as mes, " +
					                                                   "(CASE WEEKDAY(data_hora) when 0 then 'SEG' when 1 then 'TER' when 2 then 'QUA' when 3 then 'QUI' when 4 then 'SEX' when 5 then 'SÁB' when 6 then 'DOM' END) AS diaDaSemana, " +
					                                                   "sum(sub_total) as subtotal  from venda " +
					                                                   "where id_empresa like ? and date(data_hora) between ? and ? " + 
					                                                   "and status in ('VN','VF') " +
					                                                   "group by date(data_hora)" +
					                                                   "order by date(data_hora);");
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			// Label is the weekday name, then day and month each passed through
			// Funcoes.formatoCodigo2, in the order returned by the query's date ordering.
			dataset.addValue(rs.getDouble("subtotal"), "VENDA POR DIA", rs.getString("diaDaSemana") + " - " + Funcoes.formatoCodigo2(rs.getDouble("dia")) + "/" + Funcoes.formatoCodigo2(rs.getDouble("mes")));			
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * For each category draws two bars: its share of total profit (MARGEM) and its share of total
	 * revenue (FATURAMENTO), both in percent. The denominators are the totalValorLucro and
	 * totalValorVenda fields, so getDashboardVendas must have run for the same range first.
	 */
	public CategoryDataset barCategoriaMargemFaturamento(String idEmpresa, String dataInicial, String dataFinal) throws Exception {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		PreparedStatement stmt = this.getConnection().prepareStatement("select c.id as id_categoria, c.nome as categoria, sum(vd.sub_total) as subtotal, sum(vd.preco_custo * (vd.quantidade )) as custo " +  
				                                                       "from venda v inner join vendadet vd on vd.id_venda = v.id inner join produto p on vd.id_produto = p.id inner join categoria c on p.id_categoria = c.id " + 
				                                                       "where v.id_empresa like ? and v.status in ('VN', 'VF') and date(v.data_hora) between ? and ? " + 
				                                                       "group by c.id order by subtotal desc;");
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		double totalVendaPerc = 0;
		double totalLucroPerc = 0;
		while (rs.next()) {
			// Example: subtotal 600 and cost 400 give profit 200; with totalValorLucro 1000 the
			// bar is 20. If the field is 0 the double division gives infinity or NaN rather than
			// an exception.
			totalLucroPerc = ((rs.getDouble("subtotal") - rs.getDouble("custo")) / totalValorLucro) * 100;
			dataset.addValue(totalLucroPerc, "MARGEM", rs.getString("id_categoria") + "-" + ((rs.getString("categoria").length() <= 10) ? rs.getString("categoria") : rs.getString("categoria").substring(0, 10)));
			
			// Revenue share: subtotal 600 against totalValorVenda 3000 is 20; note that
			// getDashboardVendasDevolucao also writes totalValorVenda.
			totalVendaPerc = (rs.getDouble("subtotal") / totalValorVenda) * 100;
			dataset.addValue(totalVendaPerc, "FATURAMENTO", rs.getString("id_categoria") + "-" + ((rs.getString("categoria").length() <= 10) ? rs.getString("categoria") : rs.getString("categoria").substring(0, 10)));			
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Draws monthly revenue for the current year and the two before it, one series per year and
	 * twelve month categories, running one query per year and summing by month in Java.
	 */
	public CategoryDataset barVendasUltimos3Anos(String idEmpresa) throws Exception {									
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		Calendar calendario = Calendar.getInstance();
		// Years come from the application clock via Calendar, oldest first, so the series are
		// added in chronological order.
		int[] ultimos_3_Anos = new int[] { calendario.get(Calendar.YEAR)- 2, calendario.get(Calendar.YEAR)- 1, calendario.get(Calendar.YEAR) };
		
		for (int i = 0; i < ultimos_3_Anos.length; i++) {
			int ano = ultimos_3_Anos[i];
			double jan = 0;
			double fev = 0;	
			double mar = 0;
			double abr = 0;
			double mai = 0;
			double jun = 0;
			double jul = 0;	
			double ago = 0;
			double set = 0;
			double out = 0;	
			double nov = 0;
			double dez = 0;
			
			// The query returns every matching sale row with its month number; the twelve running
			// sums below do the grouping.
			PreparedStatement stmt = this.getConnection().prepareStatement("select month(data_hora) as mes, sub_total from venda where id_empresa like ? and year(data_hora) = ? and status in ('VN', 'VF');");
			stmt.setString(1, idEmpresa);
			stmt.setInt(2, ano);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {					
				// month() comes back as a number and is read as text, so it is compared with "1"
				// to "12" without leading zeros; each row matches exactly one month test.
				if(rs.getString("mes").equals("1"))
					jan += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("2"))
					fev += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("3"))
					mar += rs.getDouble("sub_total");				
				if(rs.getString("mes").equals("4"))
					abr += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("5"))
					mai += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("6"))
					jun += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("7"))
					jul += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("8"))
					ago += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("9"))
					set += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("10"))
					out += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("11"))
					nov += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("12"))
					dez += rs.getDouble("sub_total");
				
			}
			stmt.close();
			rs.close();			
			// Months without revenue are stored as null so the line or bar for that year shows a
			// gap instead of a zero; the series key is the year as text.
			dataset.addValue((jan == 0) ? null : jan, "" + ano, "Jan");
			dataset.addValue((fev == 0) ? null : fev, "" + ano, "Fev");
			dataset.addValue((mar == 0) ? null : mar, "" + ano, "Mar");
			dataset.addValue((abr == 0) ? null : abr, "" + ano, "Abr");
			dataset.addValue((mai == 0) ? null : mai, "" + ano, "Mai");
			dataset.addValue((jun == 0) ? null : jun, "" + ano, "Jun");
			dataset.addValue((jul == 0) ? null : jul, "" + ano, "Jul");
			dataset.addValue((ago == 0) ? null : ago, "" + ano, "Ago");
			dataset.addValue((set == 0) ? null : set, "" + ano, "Set");
			dataset.addValue((out == 0) ? null : out, "" + ano, "Out");
			dataset.addValue((nov == 0) ? null : nov, "" + ano, "Nov");
			dataset.addValue((dez == 0) ? null : dez, "" + ano, "Dez");
		} 
		
		return dataset;
	}
	
	/**
	 * For each of the last three years draws, per month, the percentage change of revenue against
	 * the same month of the year before. Each year needs two queries, its own and the previous
	 * year's.
	 */
	public CategoryDataset barVendasUltimos3AnosPerc(String idEmpresa) throws Exception {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		Calendar calendario = Calendar.getInstance();
		int[] ultimos_3_Anos = new int[] { calendario.get(Calendar.YEAR)- 2, calendario.get(Calendar.YEAR)- 1, calendario.get(Calendar.YEAR) };
		
		for (int i = 0; i < ultimos_3_Anos.length; i++) {
			int ano = ultimos_3_Anos[i];
			// For the oldest of the three years this reaches back a third year, so it needs data
			// four calendar years deep to fill every bar.
			int anoAnterior = ultimos_3_Anos[i] - 1;
			double jan = 0;
			double fev = 0;	
			double mar = 0;
			double abr = 0;
			double mai = 0;
			double jun = 0;
			double jul = 0;	
			double ago = 0;
			double set = 0;
			double out = 0;	
			double nov = 0;
			double dez = 0;
			double janAnoAnterior = 0;
			double fevAnoAnterior = 0;	
			double marAnoAnterior = 0;
			double abrAnoAnterior = 0;
			double maiAnoAnterior = 0;
			double junAnoAnterior = 0;
			double julAnoAnterior = 0;	
			double agoAnoAnterior = 0;
			double setAnoAnterior = 0;
			double outAnoAnterior = 0;	
			double novAnoAnterior = 0;
			double dezAnoAnterior = 0;
			
			// First pass sums the previous year's sales into the AnoAnterior variables with the
			// same per-row month matching as barVendasUltimos3Anos.
			PreparedStatement stmt = this.getConnection().prepareStatement("select month(data_hora) as mes, sub_total from venda where id_empresa like ? and year(data_hora) = ? and status in ('VN', 'VF');");
			stmt.setString(1, idEmpresa);
			stmt.setInt(2, anoAnterior);
			
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {					
				if(rs.getString("mes").equals("1"))
					janAnoAnterior += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("2"))
					fevAnoAnterior += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("3"))
					marAnoAnterior += rs.getDouble("sub_total");				
				if(rs.getString("mes").equals("4"))
					abrAnoAnterior += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("5"))
					maiAnoAnterior += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("6"))
					junAnoAnterior += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("7"))
					julAnoAnterior += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("8"))
					agoAnoAnterior += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("9"))
					setAnoAnterior += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("10"))
					outAnoAnterior += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("11"))
					novAnoAnterior += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("12"))
					dezAnoAnterior += rs.getDouble("sub_total");
				
			}
			stmt.close();
			rs.close();
			
			// Second pass over the same query, bound to the current loop year, fills jan to dez.
			stmt = this.getConnection().prepareStatement("select month(data_hora) as mes, sub_total from venda where id_empresa like ? and year(data_hora) = ? and status in ('VN', 'VF');");
			stmt.setString(1, idEmpresa);
			stmt.setInt(2, ano);
			rs = stmt.executeQuery();
			while (rs.next()) {					
				if(rs.getString("mes").equals("1"))
					jan += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("2"))
					fev += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("3"))
					mar += rs.getDouble("sub_total");				
				if(rs.getString("mes").equals("4"))
					abr += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("5"))
					mai += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("6"))
					jun += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("7"))
					jul += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("8"))
					ago += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("9"))
					set += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("10"))
					out += rs.getDouble("sub_total");			
				if(rs.getString("mes").equals("11"))
					nov += rs.getDouble("sub_total");
				if(rs.getString("mes").equals("12"))
					dez += rs.getDouble("sub_total");
			}
						
			// Growth is ((current / previous) - 1) * 100: 1200 against 1000 gives 20. Either month
			// being zero yields null, which also avoids dividing by zero.
			dataset.addValue(((janAnoAnterior != 0 && jan != 0) ? ((jan / janAnoAnterior) - 1) * 100 : null), "" + ano, "Jan");
			dataset.addValue(((fevAnoAnterior != 0 && fev != 0) ? ((fev / fevAnoAnterior) - 1) * 100 : null), "" + ano, "Fev");									
			dataset.addValue(((marAnoAnterior != 0 && mar != 0) ? ((mar / marAnoAnterior) - 1) * 100 : null), "" + ano, "Mar");
			dataset.addValue(((abrAnoAnterior != 0 && abr != 0) ? ((abr / abrAnoAnterior) - 1) * 100 : null), "" + ano, "Abr");			
			dataset.addValue(((maiAnoAnterior != 0 && mai != 0) ? ((mai / maiAnoAnterior) - 1) * 100 : null), "" + ano, "Mai");
			dataset.addValue(((junAnoAnterior != 0 && jun != 0) ? ((jun / junAnoAnterior) - 1) * 100 : null), "" + ano, "Jun");									
			dataset.addValue(((julAnoAnterior != 0 && jul != 0) ? ((jul / julAnoAnterior) - 1) * 100 : null), "" + ano, "Jul");
			dataset.addValue(((agoAnoAnterior != 0 && ago != 0) ? ((ago / agoAnoAnterior) - 1) * 100 : null), "" + ano, "Ago");			
			dataset.addValue(((setAnoAnterior != 0 && set != 0) ? ((set / setAnoAnterior) - 1) * 100 : null), "" + ano, "Set");
			dataset.addValue(((outAnoAnterior != 0 && out != 0) ? ((out / outAnoAnterior) - 1) * 100 : null), "" + ano, "Out");			
			dataset.addValue(((novAnoAnterior != 0 && nov != 0) ? ((nov / novAnoAnterior) - 1) * 100 : null), "" + ano, "Nov");
			dataset.addValue(((dezAnoAnterior != 0 && dez != 0) ? ((dez / dezAnoAnterior) - 1) * 100 : null), "" + ano, "Dez");
			
			stmt.close();
			rs.close();			
		} 
		
		return dataset;
	}
	
	/**
	 * Charts revenue per calendar month over the window from the first day of the month twelve
	 * months back to today, either as the month total or as its percentage change from the
	 * previous calendar month.
	 */
	public CategoryDataset barVendasComparativoMensal(String idEmpresa, String tipo) throws Exception {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		
		// The outer query only finds which months have sales and derives their bounds. For a sale
		// on the 17th, subtracting DAYOFMONTH - 1 = 16 days gives the 1st, and LAST_DAY gives the
		// month end; data_ant and data_ant_fim are the same bounds for the month before. Grouping
		// by year and month gives one row per month, and every sale of that month derives the same
		// bounds.
		PreparedStatement stmt = this.getConnection().prepareStatement("select DATE_SUB(date(v.data_hora), INTERVAL DAYOFMONTH(date(v.data_hora))-1 DAY) as data_ini, LAST_DAY(date(v.data_hora))  as data_fim, " + 
				                                                       "DATE_SUB(date(date(DATE_ADD(date(v.data_hora), INTERVAL -1 month))), INTERVAL DAYOFMONTH(date(date(DATE_ADD(date(v.data_hora), INTERVAL -1 month))))-1 DAY) as data_ant, " + 
				                                                       "LAST_DAY(DATE_ADD(date(v.data_hora), INTERVAL -1 month)) data_ant_fim, year(v.data_hora) as ano, " + 
				                                                       "CASE month(v.data_hora) WHEN 1 THEN 'Jan' WHEN 2 THEN 'Fev' WHEN 3 THEN 'Mar' WHEN 4 THEN 'Abr' WHEN 5 THEN 'Mai' WHEN 6 THEN 'Jun' WHEN 7 THEN 'Jul' WHEN 8 THEN 'Ago' WHEN 9 THEN 'Set' WHEN 10 THEN 'Out' WHEN 11 THEN 'Nov' WHEN 12 THEN 'Dez' end as mes   from venda v " + 
				                                                       "where v.id_empresa like ? and date(v.data_hora) BETWEEN date(DATE_ADD(concat(substring(now(), 1, 8), '01'), INTERVAL -12 month)) AND  date(now())  and status in ('VN','VF') " +
				                                                       "group by year(v.data_hora), MONTH(v.data_hora);");
		stmt.setString(1, idEmpresa);
		
		ResultSet rs = stmt.executeQuery();
		double valorMes = 0;
		double valorMesAnterior = 0;
		while (rs.next()) {
			
			String dataInicial = rs.getString("data_ini");
			String dataFinal = rs.getString("data_fim");
			
			// A second query per month sums the full month range, independent of which sale row
			// the group returned.
			PreparedStatement stmt2 = this.getConnection().prepareStatement("select sum(sub_total) as valor from venda v where v.id_empresa like ? " + 
		                                                                    "and date(v.data_hora) BETWEEN ? AND ? and status in ('VN','VF');");
			stmt2.setString(1, idEmpresa);
			stmt2.setString(2, dataInicial);
			stmt2.setString(3, dataFinal);
			ResultSet rs2 = stmt2.executeQuery();
			// sum() without GROUP BY always returns one row, and getDouble turns an SQL NULL into
			// 0, so valorMes is set afresh each month and never carries over.
			while (rs2.next()) {
				valorMes = rs2.getDouble("valor");
			}
			stmt2.close();
			rs2.close();
			
			
			String dataInicialAnterior = rs.getString("data_ant");
			String dataFinalAnterior = rs.getString("data_ant_fim");

			stmt2 = this.getConnection().prepareStatement("select sum(sub_total) as valor from venda v where v.id_empresa like ? " + 
		                                                  "and date(v.data_hora) BETWEEN ? AND ? and status in ('VN','VF');");
			stmt2.setString(1, idEmpresa);
			stmt2.setString(2, dataInicialAnterior);
			stmt2.setString(3, dataFinalAnterior);
			
			rs2 = stmt2.executeQuery();
			while (rs2.next()) {					
				valorMesAnterior = rs2.getDouble("valor");
			}
			stmt2.close();
			rs2.close();
						
			// Labels read month abbreviation, slash, and the last two digits of the four-digit
			// year; tipo "valor" draws the total, any other value draws the month-over-month
			// percentage with null when either month is zero.
			if(tipo.equals("valor"))
				dataset.addValue((valorMes == 0) ? null : valorMes, "VENDA MÊS", rs.getString("mes") + "/" + (rs.getString("ano").substring(2, 4)));
			else
				dataset.addValue(((valorMes != 0 && valorMesAnterior != 0) ? ((valorMes / valorMesAnterior) - 1) * 100 : null), "VENDA MÊS", rs.getString("mes") + "/" + (rs.getString("ano").substring(2, 4)));
		}
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Monthly version of the profit figure: for each month with sales in the last 13-month window,
	 * compares item revenue minus cost with the previous month's, as a value or a percentage. Only
	 * the tipo values "valor" and "perc" add data.
	 */
	public CategoryDataset barVendasLucroComparativoMensal(String idEmpresa, String tipo) throws Exception {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Same month-bounds query as barVendasComparativoMensal, giving each month's first and
		// last day and those of the month before.
		PreparedStatement stmt = this.getConnection().prepareStatement("select DATE_SUB(date(v.data_hora), INTERVAL DAYOFMONTH(date(v.data_hora))-1 DAY) as data_ini, LAST_DAY(date(v.data_hora))  as data_fim, " + 
                "DATE_SUB(date(date(DATE_ADD(date(v.data_hora), INTERVAL -1 month))), INTERVAL DAYOFMONTH(date(date(DATE_ADD(date(v.data_hora), INTERVAL -1 month))))-1 DAY) as data_ant, " + 
                "LAST_DAY(DATE_ADD(date(v.data_hora), INTERVAL -1 month)) data_ant_fim, year(v.data_hora) as ano, " + 
                "CASE month(v.data_hora) WHEN 1 THEN 'Jan' WHEN 2 THEN 'Fev' WHEN 3 THEN 'Mar' WHEN 4 THEN 'Abr' WHEN 5 THEN 'Mai' WHEN 6 THEN 'Jun' WHEN 7 THEN 'Jul' WHEN 8 THEN 'Ago' WHEN 9 THEN 'Set' WHEN 10 THEN 'Out' WHEN 11 THEN 'Nov' WHEN 12 THEN 'Dez' end as mes   from venda v " + 
                "where v.id_empresa like ? and date(v.data_hora) BETWEEN date(DATE_ADD(concat(substring(now(), 1, 8), '01'), INTERVAL -12 month)) AND  date(now())  and status in ('VN','VF') " +
                "group by year(v.data_hora), MONTH(v.data_hora);");
		stmt.setString(1, idEmpresa);
		
		ResultSet rs = stmt.executeQuery();
		
		double lucroMes = 0;
		double lucroMesAnterior = 0;
		while (rs.next()) {
			
			String dataInicial = rs.getString("data_ini");
			String dataFinal = rs.getString("data_fim");
			
			// Both cost columns share the alias custo; getDouble("custo") reads the first column
			// with that label, preco_custo times quantidade.
			PreparedStatement stmt2 = this.getConnection().prepareStatement("select sum(vd.preco_custo * vd.quantidade) as custo, sum(vd.preco_custo * (vd.quantidade - vd.quantidade_devolvida)) as custo, " + 
                    "sum(vd.sub_total) as subtotal from venda v inner join vendadet vd on v.id = vd.id_venda where v.id_empresa like ? " + 
                    "and date(v.data_hora) BETWEEN ? AND ? and v.status in ('VN','VF') and vd.status = 'OK'");
			stmt2.setString(1, idEmpresa);
			stmt2.setString(2, dataInicial);
			stmt2.setString(3, dataFinal);
						
			ResultSet rs2 = stmt2.executeQuery();
			while (rs2.next()) {
				// Profit is the month's OK-item revenue minus cost; the sum query always returns
				// one row, and NULL sums read as 0.
				lucroMes = rs2.getDouble("subtotal") - rs2.getDouble("custo");
				lucroMesAnterior += lucroMes;
			}
			stmt2.close();
			rs2.close();
			
			String dataInicialAnterior = rs.getString("data_ant");
			String dataFinalAnterior = rs.getString("data_ant_fim");

			// Repeats the profit query for the previous calendar month so the percentage has a
			// baseline even when that month lies before the chart window.
			stmt2 = this.getConnection().prepareStatement("select sum(vd.preco_custo * vd.quantidade) as custo, sum(vd.preco_custo * (vd.quantidade - vd.quantidade_devolvida)) as custo, " + 
                    "sum(vd.sub_total) as subtotal from venda v inner join vendadet vd on v.id = vd.id_venda where v.id_empresa like ? " + 
                    "and date(v.data_hora) BETWEEN ? AND ? and v.status in ('VN','VF') and vd.status = 'OK'");
			stmt2.setString(1, idEmpresa);
			stmt2.setString(2, dataInicialAnterior);
			stmt2.setString(3, dataFinalAnterior);
			rs2 = stmt2.executeQuery();
			while (rs2.next()) {					
				lucroMesAnterior = rs2.getDouble("subtotal") - rs2.getDouble("custo");
			}
			stmt2.close();
			rs2.close();
						
			// Zero-profit months become null in the value chart; the percentage uses ((current /
			// previous) - 1) * 100 with null when either side is zero.
			if(tipo.equals("valor"))
				dataset.addValue((lucroMes == 0) ? null : lucroMes, "LUCRO MÊS", rs.getString("mes") + "/" + (rs.getString("ano").substring(2, 4)));	
			if(tipo.equals("perc"))
				dataset.addValue(((lucroMes != 0 && lucroMesAnterior != 0) ? ((lucroMes / lucroMesAnterior) - 1) * 100 : null), "LUCRO MÊS", rs.getString("mes") + "/" + (rs.getString("ano").substring(2, 4)));			
		}
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Compares month revenue across companies: for every company returned by getListaEmpresaAtivo
	 * it adds one series named by its fantasia, with monthly totals or month-over-month
	 * percentages over the last 13 months. This is the only method not filtered by a
	 * caller-supplied company.
	 */
	public CategoryDataset barVendasEmpresaMensal(String tipo) throws Exception {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// The company list comes from a separate EmpresaDao and decides how many series and
		// per-month queries run.
		List<Empresa_2> listaEmpresas =  new EmpresaDao().getListaEmpresaAtivo();
		
		for (Empresa_2 e : listaEmpresas) {			
			double valorMes = 0;
			double valorMesAnterior = 0;
			// Month bounds here are built as text: the 'YYYY-MM-' prefix of the sale date plus
			// '01' or '31', and the same for the previous month; companies are matched with = on
			// their id rather than LIKE.
			PreparedStatement stmt = this.getConnection().prepareStatement("select concat(substring(date(v.data_hora), 1, 8), '01') as data_ini, concat(substring(date(v.data_hora), 1, 8), '31') as data_fim, " + 
																 			"date(DATE_ADD(concat(substring(date(v.data_hora), 1, 8), '01'), INTERVAL -1 month)) data_ant, " + 
																			"concat(substring(date(DATE_ADD(concat(substring(date(v.data_hora), 1, 8), '01'), INTERVAL -1 month)), 1, 8), '31') data_ant_fim, " + 
																			"year(v.data_hora) as ano, CASE month(v.data_hora) " +
																			"WHEN 1 THEN 'Jan' WHEN 2 THEN 'Fev' WHEN 3 THEN 'Mar' WHEN 4 THEN 'Abr' WHEN 5 THEN 'Mai' WHEN 6 THEN 'Jun' WHEN 7 THEN 'Jul' WHEN 8 THEN 'Ago' " + 
																			"WHEN 9 THEN 'Set' WHEN 10 THEN 'Out' WHEN 11 THEN 'Nov' WHEN 12 THEN 'Dez' end as mes from venda v  where v.id_empresa = ? " +
																			"and date(v.data_hora) BETWEEN date(DATE_ADD(concat(substring(now(), 1, 8), '01'), INTERVAL -12 month)) AND  date(now()) " + 
																			"and status in ('VN','VF') group by year(v.data_hora), MONTH(v.data_hora);");
			// setObject leaves the JDBC driver to map whatever type getId returns.
			stmt.setObject(1, e.getId());
			
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				
				String dataInicial = rs.getString("data_ini");
				String dataFinal = rs.getString("data_fim");
				PreparedStatement stmt2 = this.getConnection().prepareStatement("select sum(sub_total) as valor from venda v where v.id_empresa = ? " + 
			                                                                    "and date(v.data_hora) BETWEEN ? AND ? and status in ('VN','VF');");
				stmt2.setObject(1, e.getId());
				stmt2.setString(2, dataInicial);
				stmt2.setString(3, dataFinal);
				ResultSet rs2 = stmt2.executeQuery();
				while (rs2.next()) {
					valorMes = rs2.getDouble("valor");
				}
				stmt2.close();
				rs2.close();
			
				
				String dataInicialAnterior = rs.getString("data_ant");
				String dataFinalAnterior = rs.getString("data_ant_fim");
	
				stmt2 = this.getConnection().prepareStatement("select sum(sub_total) as valor from venda v where v.id_empresa = ? " + 
			                                                  "and date(v.data_hora) BETWEEN ? AND ? and status in ('VN','VF');");
				stmt2.setObject(1, e.getId());
				stmt2.setString(2, dataInicialAnterior);
				stmt2.setString(3, dataFinalAnterior);
				
				rs2 = stmt2.executeQuery();
				while (rs2.next()) {					
					valorMesAnterior = rs2.getDouble("valor");
				}
				stmt2.close();
				rs2.close();
							
				// Labels match the single-company charts, so all company series share the same
				// month categories; "valor" draws totals and any other tipo draws percentages.
				if(tipo.equals("valor"))
					dataset.addValue((valorMes == 0) ? null : valorMes, e.getFantasia(), rs.getString("mes") + "/" + (rs.getString("ano").substring(2, 4)));
				else
					dataset.addValue(((valorMes != 0 && valorMesAnterior != 0) ? ((valorMes / valorMesAnterior) - 1) * 100 : null), e.getFantasia(), rs.getString("mes") + "/" + (rs.getString("ano").substring(2, 4)));
			}
			stmt.close();
			rs.close();
		}		
		return dataset;
	}
	
	/**
	 * Returns totals of returned goods for the range: their value, the value of all VN and VF
	 * sales, the returned share of sales and the number of units returned. It also stores the
	 * value and sales totals in the fields used by pieDevolucaoVendas.
	 */
	public DashboardVendas getDashboardVendasDevolucao(String idEmpresa, String dataInicial, String dataFinal) throws Exception {
		DashboardVendas dash = new DashboardVendas();
		// The subquery sums sale headers by sale date, while the outer sums return items by return
		// date, so a return counts in the range when it happened even if its sale is older.
		PreparedStatement stmt = this.getConnection().prepareStatement("SELECT sum(dd.total) as total_devolucao, " + 
																        "(select sum(vv.sub_total) from venda vv where vv.id_empresa like ? " + 
				                                                        "and vv.status in ('VN', 'VF') and date(vv.data_hora) between ? and ?) as total_venda, " +  
				                                                        "sum(dd.quantidade_devolvida) as qtde_itens " +  
				                                                        "FROM venda v  inner join devolucao d on d.id_venda = v.id " +  
				                                                        "inner join devolucaodet dd on d.id = dd.id_devolucao " +  
				                                                        "where v.id_empresa like ? and v.status in ('VN', 'VF') " + 
				                                                        "and date(d.data_hora) between ? and ?;");		
		// Parameters 1 to 3 feed the sales subquery and 4 to 6 the outer return filter; both use
		// the same company pattern and dates, and changing the SQL order means changing these
		// indexes.
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		stmt.setString(4, idEmpresa);
		stmt.setString(5, dataInicial);
		stmt.setString(6, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			// The aggregate yields one row, so this runs once; NULL sums for a range with no
			// returns read as 0.
			totalValorDevolucao = rs.getDouble("total_devolucao");			
			totalValorVenda = rs.getDouble("total_venda");			
			// Returned share in percent: 150 returned against 3000 sold gives 5; with no sales the
			// share is 0.
			double percentualDevolucao = (totalValorVenda > 0) ?  (((totalValorDevolucao / totalValorVenda) * 100)) : 0;	
			dash = new DashboardVendas();
			dash.setTotal_venda(totalValorVenda);
			dash.setTotal_devolucao(totalValorDevolucao);
			dash.setPerc_devolucao(percentualDevolucao);
			dash.setQtde_itens_devolvidos(rs.getDouble("qtde_itens"));	
		}				
		return dash;
	}
	
	/**
	 * Splits the sales total stored by getDashboardVendasDevolucao into kept and returned parts;
	 * e.g. 3000 sold with 150 returned gives slices of 2850 and 150.
	 */
	public PieDataset pieDevolucaoVendas() throws Exception {		
		DefaultPieDataset dataset = new DefaultPieDataset();	    
	    dataset.setValue("TOTAL VENDA", (totalValorVenda - totalValorDevolucao));	    
	    dataset.setValue("TOTAL DEVOLUÇÃO", totalValorDevolucao);			
		return dataset;
	}
	
	/**
	 * Pie of returned value per user who registered the return, filtered on the return's own
	 * company and date, without looking at the sale.
	 */
	public PieDataset pieDevolucaoUsuario(String idEmpresa, String dataInicial, String dataFinal) throws Exception {		
		DefaultPieDataset dataset = new DefaultPieDataset();
		PreparedStatement stmt = this.getConnection().prepareStatement("SELECT u.id as id_usuario, u.login as usuario, sum(dd.total) as total_devolucao " + 
																       "FROM devolucao d  inner join devolucaodet dd on d.id = dd.id_devolucao " +
																       "inner join usuario u on d.id_usuario = u.id " +
																       "where d.id_empresa like ? and date(d.data_hora) between ? and ? " +
																       "group by u.id order by total_devolucao desc;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
		    dataset.setValue(rs.getString("id_usuario") + "-" + rs.getString("usuario"), rs.getDouble("total_devolucao"));
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
	/**
	 * Bar chart of the 25 products with the largest returned value, keeping only returns whose
	 * sale is VN or VF.
	 */
	public CategoryDataset barDevolucaoProdutosMaisDevolvidos(String idEmpresa, String dataInicial, String dataFinal) throws Exception {		
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Unlike getDashboardVendasDevolucao, the date range here applies to the sale date, so a
		// return made inside the range for an older sale is not counted.
		PreparedStatement stmt = this.getConnection().prepareStatement("SELECT p.id as id_produto, p.nome as nome_produto, sum(dd.total) as total_devolucao " +												    		 
																       "FROM venda v  inner join devolucao d on d.id_venda = v.id " +												      
																       "inner join devolucaodet dd on d.id = dd.id_devolucao " +												      
																       "inner join produto p on dd.id_produto = p.id " +												      
																       "where v.id_empresa like ? and v.status in ('VN', 'VF') " +												      
																       "and date(v.data_hora) between ? and ? group by p.id " +												     
																       "order by total_devolucao desc limit 25;");	
		stmt.setString(1, idEmpresa);
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {			
			// Product names are cut to 15 characters after the id, as in
			// barVendasProdutosMaisVendidos, and all bars share the DEVOLUÇÃO PRODUTO series.
			dataset.addValue(rs.getDouble("total_devolucao"), "DEVOLUÇÃO PRODUTO", rs.getString("id_produto") + "-" + ((rs.getString("nome_produto").length() < 15) ? rs.getString("nome_produto") : rs.getString("nome_produto").substring(0, 15)));
	    }
		stmt.close();
		rs.close();
		return dataset;
	}
	
}
